// Engine stand-in (Monkey/mojo platform game): the singleton that runs the registered app's delegate.
// Run() is the launcher's loop: a 1024x768 window (java.awt Frame + Canvas) where a display exists,
// an offscreen loop otherwise. Start()/Step()/Ended() drive the same app without a window (tests).
// Time: ms since the app registered; wall clock in a window, else exactly one frame at the update
// rate per update (rate 0 counts as 60). An exception whose message is "" (bb_std_lang.error(""))
// ends the program quietly.
package com.Obderex;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ConcurrentLinkedQueue;

class BBGame{
	static BBGame m_game;
	c_App.c_GameDelegate m_delegate;
	boolean m_started,m_ended,m_realTime;
	long m_frames,m_baseMs,m_startNanos=System.nanoTime();
	// Window events for the game thread: 1 suspend, 2 resume, 3 close.
	ConcurrentLinkedQueue<Integer> m_requests=new ConcurrentLinkedQueue<Integer>();
	static BBGame Game(){
		if(m_game==null){
			m_game=new BBGame();
		}
		return m_game;
	}
	void SetDelegate(c_App.c_GameDelegate delegate){
		m_delegate=delegate;
		m_started=false;
		m_ended=false;
		m_frames=0;
		m_baseMs=0;
		m_startNanos=System.nanoTime();
	}
	int Rate(){
		return bb_app.g__updateRate>0?bb_app.g__updateRate:60;
	}
	// Called before bb_app.g__updateRate changes: the frames so far are kept in the base.
	void SetUpdateRate(int rate){
		m_baseMs+=m_frames*1000/Rate();
		m_frames=0;
	}
	int Millisecs(){
		if(m_realTime){
			return (int)((System.nanoTime()-m_startNanos)/1000000L);
		}
		return (int)(m_baseMs+m_frames*1000/Rate());
	}
	boolean Ended(){
		return m_ended;
	}
	// Runs one delegate call (0 start, 1 update, 2 render, 3 suspend, 4 resume); false once ended.
	boolean Call(int what){
		if(m_ended){
			return false;
		}
		try{
			switch(what){
			case 0:
				m_started=true;
				m_delegate.p_StartGame();
				break;
			case 1:
				m_delegate.p_UpdateGame();
				break;
			case 2:
				m_delegate.p_RenderGame();
				break;
			case 3:
				m_delegate.p_SuspendGame();
				break;
			default:
				m_delegate.p_ResumeGame();
			}
			return true;
		}catch(RuntimeException t_e){
			if("".equals(t_e.getMessage())){
				m_ended=true;
				return false;
			}
			throw t_e;
		}
	}
	void Start(){
		if(!m_started){
			Call(0);
		}
	}
	boolean Step(){
		Start();
		if(m_ended){
			return false;
		}
		m_frames+=1;
		return Call(1) && Call(2);
	}
	static void Sleep(long ms){
		try{
			Thread.sleep(Math.max(1L,ms));
		}catch(InterruptedException t_e){
			Thread.currentThread().interrupt();
		}
	}
	// Key codes the game reads: A-Z, 0-9, arrows, Esc, Space, Enter (VK 10 -> 13), Backspace, F12.
	static int Key(int vk){
		if(vk==KeyEvent.VK_ENTER){
			return 13;
		}
		return vk>=65 && vk<=90 || vk>=48 && vk<=57 || vk>=37 && vk<=40 || vk==27 || vk==32 || vk==8 || vk==123?vk:0;
	}
	void Run(){
		try{
			if(GraphicsEnvironment.isHeadless()){
				Start();
				long t_next=System.nanoTime();
				while(Step()){
					t_next+=1000000000L/Rate();
					long t_now=System.nanoTime();
					if(t_now-t_next>100000000L){
						t_next=t_now;
					}
					Sleep((t_next-t_now)/1000000L);
				}
				System.exit(0);
			}
			RunWindow();
		}catch(Throwable t_e){
			t_e.printStackTrace();
			System.exit(1);
		}
	}
	void RunWindow(){
		m_realTime=true;
		m_startNanos=System.nanoTime();
		Frame t_frame=new Frame("Obderex");
		Canvas t_canvas=new Canvas(){
			public void paint(Graphics g){
				g.drawImage(bb_graphics.g_Surface(),0,0,null);
			}
			public void update(Graphics g){
				paint(g);
			}
		};
		t_canvas.setPreferredSize(new Dimension(1024,768));
		t_canvas.setFocusTraversalKeysEnabled(false);
		t_frame.add(t_canvas);
		t_frame.setResizable(false);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		t_frame.addWindowListener(new WindowAdapter(){
			public void windowIconified(WindowEvent e){
				m_requests.add(1);
			}
			public void windowDeiconified(WindowEvent e){
				m_requests.add(2);
			}
			public void windowClosing(WindowEvent e){
				m_requests.add(3);
			}
		});
		t_canvas.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				c_InputDevice t_d=bb_input.g_device;
				int t_k=Key(e.getKeyCode());
				if(t_d==null || t_k==0){
					return;
				}
				// Auto-repeat sends more presses while held: only the first counts as a hit.
				if(!t_d.p_KeyDown(t_k)){
					t_d.p_KeyEvent(t_k,true);
				}
				if(t_k==8 || t_k==13){
					t_d.p_CharEvent(t_k);
				}
			}
			public void keyReleased(KeyEvent e){
				c_InputDevice t_d=bb_input.g_device;
				int t_k=Key(e.getKeyCode());
				if(t_d!=null && t_k!=0){
					t_d.p_KeyEvent(t_k,false);
				}
			}
			public void keyTyped(KeyEvent e){
				c_InputDevice t_d=bb_input.g_device;
				char t_c=e.getKeyChar();
				if(t_d!=null && (t_c>='a' && t_c<='z' || t_c>='A' && t_c<='Z' || t_c>='0' && t_c<='9' || t_c==' ')){
					t_d.p_CharEvent(t_c);
				}
			}
		});
		t_frame.setVisible(true);
		t_canvas.requestFocus();
		boolean t_suspended=false;
		Start();
		long t_next=System.nanoTime();
		while(!m_ended){
			Integer t_rq=m_requests.poll();
			if(t_rq!=null){
				if(t_rq==3){
					if(!t_suspended){
						Call(3);
					}
					break;
				}
				if(t_rq==1 && !t_suspended){
					t_suspended=Call(3);
				}else if(t_rq==2 && t_suspended){
					t_suspended=!Call(4);
					t_next=System.nanoTime();
				}
				continue;
			}
			long t_now=System.nanoTime();
			if(t_suspended || t_now<t_next){
				Sleep(t_suspended?20L:(t_next-t_now)/1000000L);
				continue;
			}
			long t_period=1000000000L/Rate();
			t_next=t_now-t_next>5*t_period?t_now+t_period:t_next+t_period;
			if(!Step()){
				break;
			}
			Graphics t_g=t_canvas.getGraphics();
			if(t_g!=null){
				t_g.drawImage(bb_graphics.g_Surface(),0,0,null);
				t_g.dispose();
			}
			Toolkit.getDefaultToolkit().sync();
		}
		System.exit(0);
	}
}
