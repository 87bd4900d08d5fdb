// Engine stand-in (mojo audio): silent. Sounds load for files that exist in the data folder; play,
// stop, music and volume calls only keep the channel and music state.
package com.Obderex;

class bb_audio{
	static Object g_device;
	static c_Sound[] g_channelSound=new c_Sound[32];
	static float[] g_channelVolume=new float[32];
	static String g_music="";
	static int g_musicState;
	static float g_musicVolume=1.0f;
	public static c_Sound g_LoadSound(String path){
		if(bb_app.g_DataUrl(path)==null){
			return null;
		}
		c_Sound t_s=new c_Sound();
		t_s.m_path=path;
		return t_s;
	}
	public static int g_PlaySound(c_Sound sound,int channel,int flags){
		if(channel>=0 && channel<32){
			g_channelSound[channel]=sound;
		}
		return 0;
	}
	public static int g_StopChannel(int channel){
		if(channel>=0 && channel<32){
			g_channelSound[channel]=null;
		}
		return 0;
	}
	public static int g_SetChannelVolume(int channel,float volume){
		if(channel>=0 && channel<32){
			g_channelVolume[channel]=volume;
		}
		return 0;
	}
	// 0 when the file exists (music then counts as playing), -1 otherwise.
	public static int g_PlayMusic(String path,int flags){
		g_music=path;
		g_musicState=bb_app.g_DataUrl(path)!=null?1:0;
		return g_musicState==1?0:-1;
	}
	// Nothing pauses music here, so there is nothing to resume.
	public static int g_ResumeMusic(){
		return 0;
	}
	public static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	public static int g_SetMusicVolume(float volume){
		g_musicVolume=volume;
		return 0;
	}
}
