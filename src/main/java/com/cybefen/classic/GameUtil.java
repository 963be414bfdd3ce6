/*
 * Keeps game-wide screen size, scale and sound and pause flags in static fields. Level progress is
 * stored in a private SharedPreferences file. getParams loads the current level and a comma-joined
 * list of per-level values into Setting, and saveParams writes them back in the same format.
 */
package com.cybefen.classic;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class GameUtil {
	/**
	 * beishu is set by the activity as screen width divided by 320.
	 */
	public static float w,h,beishu;
	public static boolean pause=false;
	public static boolean music=true;
	public static boolean sound=true;
	public static int demage=5;
	
	public static void getParams(Context ctx){
		SharedPreferences sharedPreferences= ctx.getSharedPreferences("gaibangmahjong", Context.MODE_PRIVATE);
		Setting.currentLevel=sharedPreferences.getInt("currentlevle", 1);
		// The default holds 20 values: 0 for the first entry and -1 for the rest. Each parsed
		// entry goes to the same index of Setting.levels, so that array must be at least as long
		// as the stored list.
		String level_star=sharedPreferences.getString("level_star", "0,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1");
		if(level_star!=null&&!"".equals(level_star)){
			String[] arr=level_star.split(",");
			for(int i=0;i<arr.length;i++){
				Setting.levels[i]=Integer.parseInt(arr[i]);
			}
		}
	}
	

	 
	
	public static void saveParams(Context ctx){
		SharedPreferences sharedPreferences= ctx.getSharedPreferences("gaibangmahjong", Context.MODE_PRIVATE);
		// Joins values with commas and no trailing comma, so {0,2,-1} becomes "0,2,-1", the form
		// getParams splits.
		String level_star= "";
		for(int i=0;i<Setting.levels.length;i++){
			int temp=Setting.levels[i];
			if(i==0){
				level_star=level_star+temp;
			}else{
				level_star=level_star+","+temp;
			}
		}
		sharedPreferences.edit().putString("level_star", level_star).commit();
		sharedPreferences.edit().putInt("currentlevle", Setting.currentLevel).commit();
	}
	


	/**
	 * Yields false when the flag was never saved or reading throws.
	 */
	public static boolean getPinglun(Context ctx){
		boolean ispinglun=false;
		try{
			SharedPreferences sharedPreferences= ctx.getSharedPreferences("gaibangmahjong", Context.MODE_PRIVATE);
			ispinglun=sharedPreferences.getBoolean("ispinglun", false);
		}catch (Exception e) {
			Log.e("============", "getPinglun");
		}
		return ispinglun;
	}
	
	public static void savePinglun(Context ctx){
		try{
		SharedPreferences sharedPreferences= ctx.getSharedPreferences("gaibangmahjong", Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean("ispinglun", true).commit();
		}catch (Exception e) {
			Log.e("============", "savePinglun");
		}
		
	}
}
