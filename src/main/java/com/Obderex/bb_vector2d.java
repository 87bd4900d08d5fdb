/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.Obderex;

class bb_vector2d {
}
