/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package com.Obderex;

abstract class c_eDrawMode{
}
