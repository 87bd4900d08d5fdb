package com.Obderex;

/**
 * Starts the program: resets the globals, builds the app and hands control to the engine's loop.
 */
class Launcher {
	public static void main(String[] args){
		// bbInit comes first so every code is assigned before bbMain builds the app.
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		BBGame.Game().Run();
	}
}
