/*
 * Tracks a tile's frame sequence and position along with its name, flags and two index values.
 * Frames are timed by polling nextFrame, which advances every duration milliseconds. Each advance
 * also counts down shakTime and counts up drawTime.
 */
package com.cybefen.classic;

import android.graphics.Bitmap;

import java.util.Date;

//动画绘制集合
public class MahJongAnimationDraw{
	protected float x,y;
	protected Bitmap bitmaps[];
	protected long duration;
	protected boolean repeat;
	protected boolean isSelect=false;
	protected boolean isRemove=false;
	protected Long lastBitmapTime=null;
	protected int step;
	protected int type,drawTime;
	protected String name="";
	protected int index_number,ceshu;
	protected int shakTime=0;
	public MahJongAnimationDraw(float x,float y,Bitmap bitmap,long duration,int type){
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
	
	public MahJongAnimationDraw(float x,float y,Bitmap[] bitmaps,long duration,boolean repeat,int type, String img_name,int ceshu,int index_number){
		this.x=x;
		this.y=y;
		this.bitmaps=bitmaps;
		this.duration=duration;
		this.repeat=repeat;
		this.lastBitmapTime=null;
		this.step=0;
		this.type=type;
		this.name=img_name;
		this.ceshu=ceshu;
		this.index_number=index_number;
	}
	
	

	
	/**
	 * Starts the clock and returns frame 0 on the first call. Later calls hold the frame until
	 * duration ms pass, then return it and move step forward. A finished non-repeating list
	 * returns null.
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
				lastBitmapTime=nowTime;  
				// Counts down once per advance and stops at -1, so a value of 3 reaches -1 after
				// four advances.
				if(shakTime>=0){ shakTime--; }
				drawTime++;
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
	
	
	
	
	
	
}
