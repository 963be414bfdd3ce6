/*
 * Steps through bitmap frames at a fixed interval, with the same polling model as the other
 * animation classes. For type 1, each frame advance recomputes x and y along a gravity curve. The
 * object flags itself for removal once it drops below the screen.
 */
package com.cybefen.classic;

import android.graphics.Bitmap;

import java.util.Date;

public class FallPaiAnimationDraw {
	protected float x,y;
	protected float degree;
	protected Bitmap bitmaps[];
	protected long duration;
	protected boolean repeat;
	protected boolean isRemove=false;
	protected Long lastBitmapTime=null;
	protected int step;
	protected int type,drawTime;
	public FallPaiAnimationDraw(float x,float y,Bitmap bitmap,long duration,int type){
		Bitmap bitmaps[]={bitmap};
		this.x=x;
		this.y=y;
		this.bitmaps=bitmaps;
		this.duration=duration;
		this.repeat=true;
		this.lastBitmapTime=null;
		this.step=0;
		this.type=type;
	}
	
	public FallPaiAnimationDraw(float x,float y,Bitmap[] bitmaps,long duration,boolean repeat,int type,float itBex,float itBey,float itVX){
		this.x=x;
		this.y=y;
		this.bitmaps=bitmaps;
		this.duration=duration;
		this.repeat=repeat;
		this.lastBitmapTime=null;
		this.step=0;
		this.type=type;
		jumpTime=System.currentTimeMillis();
		begin_x=itBex;
		begin_y=itBey;
		v_x=itVX;
		
	}
	
	
	
	/**
	 * Returns the frame at step until more than duration ms have passed since the last advance,
	 * then returns it and increments step. A finished repeating sequence restarts from frame 0. A
	 * finished non-repeating one returns null on every later call.
	 */
	public Bitmap nextFrame(){
		if(step>=bitmaps.length){
			if(!repeat) return null;
			else{ lastBitmapTime=null;}
		}
		if(lastBitmapTime==null){ lastBitmapTime=new Date().getTime(); step=0; return bitmaps[0];}
		else{
			long nowTime=System.currentTimeMillis();
			if(nowTime-lastBitmapTime<=duration){ return bitmaps[step]; }
			else{  
				if(type==1){
					// The horizontal position moves linearly at v_x per unit of t. Vertical
					// velocity starts at -20, upward in screen coordinates. It reverses at t=2,
					// which is 250 ms after construction.
					float time=(float) ((nowTime-jumpTime)*0.008);
					y=(float) (begin_y+v_y*time+0.5*10*time*time);
					x=begin_x+v_x*time;
					// beishu scales the 50-pixel margin. On a 640-pixel-wide screen, beishu is 2,
					// so removal happens 100 pixels below the screen height.
					if(y>GameUtil.h+50*GameUtil.beishu){
						this.isRemove=true;
					}
					
				}
				lastBitmapTime=nowTime;  drawTime++;
				return bitmaps[step++];
			}
		}
	}
	public float getX(){
		return x;
	}
	public float getY(){
		return y;
	}
	
	
	
	
	
	
	protected Long jumpTime;
	protected float begin_x,begin_y,v_x=0,v_y=-20;
	
	
	
	
	
	

}
