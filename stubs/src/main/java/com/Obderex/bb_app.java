// Engine stand-in (mojo app): the registered app, delegate and game, the update rate, the clock
// (BBGame's), the saved state (one string in one file) and text files read from the data folder
// (the classpath folder data/, i.e. src/main/resources/data).
package com.Obderex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class bb_app{
	static c_App g__app;
	static c_App.c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__updateRate;
	public static int g_SetUpdateRate(int rate){
		BBGame.Game().SetUpdateRate(rate);
		g__updateRate=rate;
		return 0;
	}
	public static int g_Millisecs(){
		return BBGame.Game().Millisecs();
	}
	// The state file: system property obderex.state, else ~/.obderex/state.txt.
	static File g_StateFile(){
		String t_p=System.getProperty("obderex.state");
		return t_p!=null && t_p.length()>0?new File(t_p):new File(System.getProperty("user.home"),".obderex/state.txt");
	}
	public static String g_LoadState(){
		File t_f=g_StateFile();
		try{
			return t_f.isFile()?Files.readString(t_f.toPath(),StandardCharsets.UTF_8):"";
		}catch(IOException t_e){
			System.out.println("LoadState failed: "+t_e);
			return "";
		}
	}
	public static int g_SaveState(String state){
		File t_f=g_StateFile().getAbsoluteFile();
		try{
			t_f.getParentFile().mkdirs();
			Files.writeString(t_f.toPath(),state,StandardCharsets.UTF_8);
		}catch(IOException t_e){
			System.out.println("SaveState failed: "+t_e);
			return -1;
		}
		return 0;
	}
	// A file of the data folder (backslashes count as '/'), null when it does not exist.
	static URL g_DataUrl(String path){
		String t_p=path.replace('\\','/');
		while(t_p.startsWith("/")){
			t_p=t_p.substring(1);
		}
		return bb_app.class.getClassLoader().getResource("data/"+t_p);
	}
	public static String g_LoadString(String path){
		URL t_u=g_DataUrl(path);
		if(t_u==null){
			return "";
		}
		try(InputStream t_in=t_u.openStream()){
			String t_s=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
			return t_s.startsWith("\uFEFF")?t_s.substring(1):t_s;
		}catch(IOException t_e){
			return "";
		}
	}
}
