/*
 * Runs one level in full screen. It stores the display size and width-based scale in GameUtil and
 * loads saved progress. It also publishes its handler through Setting, so other code can post
 * message 1 for a win or 2 for a loss. The handler reveals a game-over panel whose first button
 * reads Next or Retry. Progress is saved by the panel buttons, the back dialog's Exit and onPause.
 * The buttons and Exit then end the process, with Next and Retry first starting a new instance of
 * this activity. An interstitial ad is requested at creation.
 */
package com.cybefen.classic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MahJongGaiBangActivity extends Activity{
	private SurfaceAnimationView newSurface;
	private DisplayMetrics dm;
	
	private InterstitialAd interstitialAd;
	
	

	
	 private RelativeLayout game_over_layout,game_over_bottom;
	 private ImageView win_failed,star;
	 private Button btn_1_game,btn_2_game;
	 private TextView level_game;
	 
	 private Animation bottom_top_show;
   
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.main);
       
        
        newSurface=this.findViewById(R.id.knightmareView);
        newSurface.setFindButton(this.findViewById(R.id.find_game));
       
    	dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	GameUtil.w=dm.widthPixels;
        GameUtil.h=dm.heightPixels;
        
        // Scale relative to a 320-pixel-wide layout: a 720-pixel-wide screen gives 2.25.
        GameUtil.beishu=GameUtil.w/320f;
        
        
        // Loaded before the level label is set, so the label shows the saved current level.
        GameUtil.getParams(this);
     
        
        Setting.settingHandler=settingHandler;
        
        
      level_game=this.findViewById(R.id.level_game);
      game_over_layout=findViewById(R.id.game_over_layout);
      game_over_bottom=findViewById(R.id.game_over_bottom);
  	 win_failed=findViewById(R.id.win_failed);
  	 star=findViewById(R.id.star);
  	
  	 btn_1_game=findViewById(R.id.btn_1_game);
  	 btn_2_game=findViewById(R.id.btn_2_game);
  	 
  	 bottom_top_show=AnimationUtils.loadAnimation(this, R.anim.bottom_top_show);
  	 
  	 
  	 level_game.setText("Level "+Setting.currentLevel);
  	 
  	 btn_1_game.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The label the handler set picks the action. Next advances the level and wraps 20
			// back to 1 (7 becomes 8), while Retry keeps it.
			if("Next".equals(btn_1_game.getText())){
				Setting.currentLevel= Setting.currentLevel<20?Setting.currentLevel+1:1;
				Intent intent=new Intent();
 				intent.setClass(MahJongGaiBangActivity.this,MahJongGaiBangActivity.class); 
 				startActivity(intent);
 				
 				// Saved before killProcess, since nothing in this process runs after it, so
 				// getParams next loads the updated level.
 				GameUtil.saveParams(MahJongGaiBangActivity.this);
				android.os.Process.killProcess(android.os.Process.myPid());
			}else if("Retry".equals(btn_1_game.getText())){
				Intent intent=new Intent();
 				intent.setClass(MahJongGaiBangActivity.this,MahJongGaiBangActivity.class); 
 				startActivity(intent);
 				
 				GameUtil.saveParams(MahJongGaiBangActivity.this);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	});
  	 
  	btn_2_game.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			GameUtil.saveParams(MahJongGaiBangActivity.this);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	});
  	 
  	// An empty listener makes the overlay clickable, so its taps are consumed instead of reaching
  	// the views beneath.
  	game_over_layout.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	});
         
        interstitialAd= new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.e("MahJongGaiBangActivity---","onAdClosed");
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("MahJongGaiBangActivity---","onAdFailedToLoad");
			}
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("MahJongGaiBangActivity---","onAdLeftApplication");
			}
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it loads, whatever the game state. The other callbacks
				// only log.
				interstitialAd.show();
				super.onAdLoaded();
				Log.e("MahJongGaiBangActivity---","onAdLoaded");
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("MahJongGaiBangActivity---","onAdOpened");
			}
		});

		interstitialAd.loadAd(new AdRequest.Builder().build());
        
	}
	
	/**
	 * Built without a looper argument, so it runs on the thread that creates the activity, the UI
	 * thread, and may touch views. The null checks drop messages that arrive before onCreate
	 * assigns the views.
	 */
	private Handler settingHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				
				if(game_over_layout!=null){
					game_over_layout.setVisibility(View.VISIBLE);
	        		game_over_bottom.startAnimation(bottom_top_show);
	        		win_failed.setImageResource(R.drawable.you_win);
	        		btn_1_game.setText("Next");
	        		
	        		star.setVisibility(View.VISIBLE);
	        		
	        		
	        		// currentLevel starts at 1, so level n reads levels[n-1]. Values 0 to 3 pick a
	        		// star image, and any other value leaves the current image.
	        		switch (Setting.levels[Setting.currentLevel-1]) {
					case 0:
						star.setImageResource(R.drawable.star_0);
						break;
					case 1:
						star.setImageResource(R.drawable.star_1);
						break;
					case 2:
						star.setImageResource(R.drawable.star_2);
						break;
				
					case 3:
						star.setImageResource(R.drawable.star_3);
						break;
					default:
						break;
					}
	        		
				}
				break;
				
			case 2:
				if(game_over_layout!=null){
					// A loss hides the star image that a win shows.
					star.setVisibility(View.INVISIBLE);
					game_over_layout.setVisibility(View.VISIBLE);
	        		game_over_bottom.startAnimation(bottom_top_show);
	        		win_failed.setImageResource(R.drawable.you_failed);
	        		btn_1_game.setText("Retry");
				}
				break;
				
			
			default:
				break;
			}
		};
	};
	
	
	@Override
  	public boolean onKeyDown(int keyCode, KeyEvent event)
  	{
  		
  		  // Only the first back event opens the dialog, and held-key repeats are ignored. The No
  		  // button just dismisses it.
  		  if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
  		{
  			new AlertDialog.Builder(MahJongGaiBangActivity.this).setTitle("Do You Want Quit Now")
  			.setMessage("Do You Want Quit Now")
  			.setPositiveButton("No",
  			new DialogInterface.OnClickListener(){
  				public void onClick(DialogInterface dialog, int whichButton){
  					
  				}
  			})
  			.setNegativeButton("Exit",
  			
  			new DialogInterface.OnClickListener(){
  				public void onClick(DialogInterface dialog, int whichButton){
  					GameUtil.saveParams(MahJongGaiBangActivity.this);
  					android.os.Process.killProcess(android.os.Process.myPid());
  				}
  			}).show();
  		}
  		
  		// Returns false for every key, so none is marked consumed here.
  		return false;
  	}
  	
  	@Override
  	protected void onPause() {
  		// Saving on each pause keeps progress even if the process ends without going through Exit.
  		GameUtil.saveParams(MahJongGaiBangActivity.this);
  		super.onPause();
  	}
}
