/*
 * Holds an RGB triple set by create; setAsColour hands the three values to bb_graphics.g_SetColor
 * so that later drawing uses them.
 */
package com.Obderex;

class Colour {
	int r = 0;
	int g = 0;
	int b = 0;

	public Colour construct() {
		return this;
	}

	public static Colour create(int r, int g, int b) {
		Colour newBlock = new Colour().construct();
		newBlock.r = r;
		newBlock.g = g;
		newBlock.b = b;
		return newBlock;
	}

	public int setAsColour() {
		bb_graphics.g_SetColor(r, g, b);
		return 0;
	}
}
