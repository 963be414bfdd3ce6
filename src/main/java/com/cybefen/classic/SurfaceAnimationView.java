package com.cybefen.classic;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.HashMap;

/**
 * Game surface that starts a DrawRunning thread when the surface exists, plays the effect sounds
 * and turns taps into tile selection, matching and removal.
 */
public class SurfaceAnimationView extends SurfaceView {

	SurfaceHolder myholder;
	private DrawRunning drawRunning;
	public Context myContext;

	public Button find_button;
	public RelativeLayout end_game_UI;
	public ImageButton back_to_button;
 



	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundPoolMap;
	int streamVolume;
	MediaPlayer BigSound;
	public Bitmap background;
	public MahJongGaiBangActivity mahJongGaiBangActivity;

	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public int width = 480;

	@SuppressWarnings("deprecation")
	public SurfaceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
		// The view must be inflated inside MahJongGaiBangActivity; any other context fails this
		// cast with ClassCastException.
		mahJongGaiBangActivity = (MahJongGaiBangActivity) context;
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Keys 1 to 3 are the only ones play() can take: 1 is select, 2 is a blocked tap, 3 is
		// remove. Any other key makes get() return null, and unboxing that throws.
		soundPoolMap.put(1, soundPool.load(myContext, R.raw.sndselect, 1));
		soundPoolMap.put(2, soundPool.load(myContext, R.raw.canmove, 1));
		soundPoolMap.put(3, soundPool.load(myContext, R.raw.snd_remove, 1));

		SurfaceHolder holder = this.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// 传递 holder 到 DrawRunning
				myholder = holder;
				// drawRunning stays null until the first surfaceCreated. The touch handler checks
				// for that, but isItFree and the pair searches assume it is set.
				drawRunning = new DrawRunning((SurfaceHolder) holder,
						new Handler() {
							@Override
							public void handleMessage(Message msg) {
								int arg = msg.getData().getInt("level_up");
								arg = msg.getData().getInt("end_game");
								// Bundle.getInt returns 0 for a missing key, so a message without
								// an end_game entry also shows the end screen.
								if (arg == 0) {


									// end_game_UI is only assigned in setBackToMain, which must
									// run before the drawing thread can send this message.
									end_game_UI.setVisibility(VISIBLE);
									StopBgSound();

									Log.e("recive", "recive");
								}
							}
						}, myContext);
				// A new thread starts each time the surface is created. surfaceDestroyed stops the
				// current one first.
				Thread drawThread = new Thread(drawRunning);
				drawThread.start();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				// 这里一定要填写
				holder.setFixedSize(width, height);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Drawing must stop here, because the thread cannot draw once the surface is gone.
				drawRunning.stopDrawing();
				StopBgSound();
				synchronized (holder) {
				}
			}
		});

		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Only ACTION_DOWN acts. Returning true consumes the whole gesture.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (drawRunning != null) {
						float temp_x = event.getX();
						float temp_y = event.getY();

						// Layers are tried from the top (ceshu 3) down to 1. A lower layer is
						// tested only when no free tile on a higher layer was hit.
						boolean isHasSelect = false;
						for (int i = 0; i < drawRunning.mahJongAnimationDraws
								.size(); i++) {
							MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws
									.get(i);
							// Each pass clears isSelect on every tile, so a later pass also clears
							// a highlight set by an earlier one.
							ani.isSelect = false;
							// Hit box is centred on ani.x, ani.y and spans 14*beishu each side
							// horizontally and 21*beishu vertically. For example, with beishu 2 a
							// tap counts within 28 px across and 42 px down.
							if (ani.ceshu == 3
									&& Math.abs(ani.x - temp_x) < 14
											* GameUtil.beishu
									&& Math.abs(ani.y - temp_y) < 21
											* GameUtil.beishu) {

								ani.isSelect = true;
								if (isItFree(ani.x, ani.y, ani.ceshu)) {

									isHasSelect = true;
									play(1, 0);
									// 选中的
									// 已经
									// 存在

									if (ani.index_number != drawRunning.ready_mahJong_index) {
										// 一样的
										if (ani.type == drawRunning.ready_mahJong_type) {

											// Finds the pending tile by index and marks it
											// removed. Setting k to size() stops the loop at the
											// first match.
											for (int k = 0; k < drawRunning.mahJongAnimationDraws
													.size(); k++) {
												if (drawRunning.mahJongAnimationDraws
														.get(k).index_number == drawRunning.ready_mahJong_index) {

													drawRunning.mahJongAnimationDraws
															.get(k).isRemove = true;
													k = drawRunning.mahJongAnimationDraws
															.size();
												}
											}

											ani.isRemove = true;
											// Each matched pair adds 4 to realtime, capped at 194.
											drawRunning.realtime += 4;
											if (drawRunning.realtime > 194)
												drawRunning.realtime = 194;
											// After a match, 0 means no tile is pending, so the
											// next free tap starts a new pair.
											drawRunning.ready_mahJong_index = 0;
											drawRunning.ready_mahJong_type = 0;
										} else {
											// A free tile of another type replaces the pending
											// one. Tapping the pending tile again changes nothing.
											drawRunning.ready_mahJong_index = ani.index_number;
											drawRunning.ready_mahJong_type = ani.type;
										}
									}

								} else {

									// 声音
									play(2, 0);
									// A blocked tile plays sound 2 and shakes for a count of 15.
									ani.shakTime = 15;
								}
							}
						}

						if (isHasSelect == false) {
							for (int i = 0; i < drawRunning.mahJongAnimationDraws
									.size(); i++) {
								MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws
										.get(i);
								ani.isSelect = false;
								if (ani.ceshu == 2
										&& Math.abs(ani.x - temp_x) < 14
												* GameUtil.beishu
										&& Math.abs(ani.y - temp_y) < 21
												* GameUtil.beishu) {

									ani.isSelect = true;
									if (isItFree(ani.x, ani.y, ani.ceshu)) {

										isHasSelect = true;
										play(1, 0);
										// 选中的
										// 已经
										// 存在

										if (ani.index_number != drawRunning.ready_mahJong_index) {
											// 一样的
											if (ani.type == drawRunning.ready_mahJong_type) {

												for (int k = 0; k < drawRunning.mahJongAnimationDraws
														.size(); k++) {
													if (drawRunning.mahJongAnimationDraws
															.get(k).index_number == drawRunning.ready_mahJong_index) {

														drawRunning.mahJongAnimationDraws
																.get(k).isRemove = true;
														k = drawRunning.mahJongAnimationDraws
																.size();
													}
												}
												
												ani.isRemove = true;
												drawRunning.realtime += 4;
												if (drawRunning.realtime > 194)
													drawRunning.realtime = 194;
												drawRunning.ready_mahJong_index = 0;
												drawRunning.ready_mahJong_type = 0;
											} else {
												drawRunning.ready_mahJong_index = ani.index_number;
												drawRunning.ready_mahJong_type = ani.type;
											}
										}

									} else {

										// 声音
										play(2, 0);
										ani.shakTime = 15;
									}

								}
							}
						}

						if (isHasSelect == false) {
							for (int i = 0; i < drawRunning.mahJongAnimationDraws
									.size(); i++) {
								MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws
										.get(i);
								ani.isSelect = false;
								if (ani.ceshu == 1
										&& Math.abs(ani.x - temp_x) < 14
												* GameUtil.beishu
										&& Math.abs(ani.y - temp_y) < 21
												* GameUtil.beishu) {

									ani.isSelect = true;

									if (isItFree(ani.x, ani.y, ani.ceshu)) {

										// 选中的
										play(1, 0);
										// 已经
										// 存在

										if (ani.index_number != drawRunning.ready_mahJong_index) {
											// 一样的
											if (ani.type == drawRunning.ready_mahJong_type) {

												for (int k = 0; k < drawRunning.mahJongAnimationDraws
														.size(); k++) {
													if (drawRunning.mahJongAnimationDraws
															.get(k).index_number == drawRunning.ready_mahJong_index) {

														drawRunning.mahJongAnimationDraws
																.get(k).isRemove = true;
														k = drawRunning.mahJongAnimationDraws
																.size();
													}
												}

												ani.isRemove = true;
												drawRunning.realtime += 4;
												if (drawRunning.realtime > 194)
													drawRunning.realtime = 194;
												drawRunning.ready_mahJong_index = 0;
												drawRunning.ready_mahJong_type = 0;
											} else {
												drawRunning.ready_mahJong_index = ani.index_number;
												drawRunning.ready_mahJong_type = ani.type;
											}
										}

									} else {

										// 声音
										play(2, 0);
										ani.shakTime = 15;
									}
								}
							}
						}
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// 移动的时候,,
				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return true;
			}

		});

	}

	public void PlayBgSound() {

		if (BigSound != null) {
			BigSound.setVolume(2, 2);
			if (!BigSound.isPlaying()) {
				BigSound.setLooping(true);
				BigSound.start();
			}
		} else {
			if (this != null) {

				BigSound.setVolume(2, 2);
			}
			if (!BigSound.isPlaying()) {
				BigSound.setLooping(true);
				BigSound.start();
			}
		}
	}

	public void StopBgSound() {
		if (BigSound != null) {
			if (BigSound.isPlaying()) {
				BigSound.stop();

			}
		}
	}

	public void creatBackGround(int with) {

		width = with;
	}

	public void play(int sound, int uLoop) {

		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1f);
	}

	public DrawRunning getThread() {
		return drawRunning;
	}

	/**
	 * A tile is free when no higher-layer tile overlaps it (within bitmap width minus 3*beishu
	 * across, and height minus 10*beishu down) and its row has no neighbours on both sides.
	 */
	public boolean isItFree(float x, float y, int ceshu) {

		int panbianNumber = 0;
		for (int i = 0; i < drawRunning.mahJongAnimationDraws.size(); i++) {

			if (drawRunning.mahJongAnimationDraws.get(i).ceshu == ceshu) {

				// Rows match only on exactly equal y values.
				if (y == drawRunning.mahJongAnimationDraws.get(i).y) {

					if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).x
							- x) <= (drawRunning.mahJongAnimationDraws
							.get(i).bitmaps[0].getWidth() + (float) 3
							* GameUtil.beishu)) {
						panbianNumber++;
					}

				}

			} else if (drawRunning.mahJongAnimationDraws.get(i).ceshu > ceshu) {

				if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).x
						- x) <= (drawRunning.mahJongAnimationDraws.get(i).bitmaps[0]
						.getWidth() - (float) 3 * GameUtil.beishu)) {
					if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).y
							- y) <= (drawRunning.mahJongAnimationDraws.get(i).bitmaps[0]
							.getHeight() - (float) 10 * GameUtil.beishu)) {
						return false;
					}
				}

			}

		}
		// The count includes the tile itself at distance 0. So 2 means the tile plus one
		// neighbour, and a tile with neighbours on both sides counts 3 and is blocked.
		if (panbianNumber <= 2) {

			return true;
		}

		return false;
	}

	/**
	 * Looks for any two free, unremoved tiles of the same type with different index_number. A list
	 * of 2 or fewer entries returns false without searching.
	 */
	public boolean isHaveMoreCanMove() {
		// 是否还有可以消除的一对
		boolean isHave = false;
		if (drawRunning.mahJongAnimationDraws.size() > 2) {

		} else
			return false;

		for (int i = 0; i < drawRunning.mahJongAnimationDraws.size(); i++) {

			MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws.get(i);
			if (ani.isRemove)
				continue;
			if (isItFree(ani.x, ani.y, ani.ceshu)) {

				for (int k = 0; k < drawRunning.mahJongAnimationDraws.size(); k++) {

					MahJongAnimationDraw ani_k = drawRunning.mahJongAnimationDraws
							.get(k);
					if (ani_k.isRemove)
						continue;
					if (isItFree(ani_k.x, ani_k.y, ani_k.ceshu)) {

						if (ani.index_number != ani_k.index_number
								&& ani.type == ani_k.type) {
							isHave = true;

							// Both loops end at the first pair by pushing their indices to size().
							k = drawRunning.mahJongAnimationDraws.size();
							i = drawRunning.mahJongAnimationDraws.size();
						}
					}
				}
			}
		}

		return isHave;
	}

	/**
	 * Same search as isHaveMoreCanMove, but marks the first pair found as selected so the player
	 * can see it.
	 */
	public boolean findSameCanMove() {
		// 查找一对可以消除的牌并标记为选中
		boolean isHave = false;

		for (int i = 0; i < drawRunning.mahJongAnimationDraws.size(); i++) {

			MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws.get(i);
			if (ani.isRemove)
				continue;
			if (isItFree(ani.x, ani.y, ani.ceshu)) {

				for (int k = 0; k < drawRunning.mahJongAnimationDraws.size(); k++) {

					MahJongAnimationDraw ani_k = drawRunning.mahJongAnimationDraws
							.get(k);
					if (ani_k.isRemove)
						continue;
					if (isItFree(ani_k.x, ani_k.y, ani_k.ceshu)) {

						if (ani.index_number != ani_k.index_number
								&& ani.type == ani_k.type) {
							isHave = true;
							ani_k.isSelect = true;
							ani.isSelect = true;
							k = drawRunning.mahJongAnimationDraws.size();
							i = drawRunning.mahJongAnimationDraws.size();
						}
					}
				}
			}
		}
		Log.e("findSameCanMove", " = " + isHave);
		return isHave;
	}

	public void setBackToMain(RelativeLayout myrela, ImageButton mybutton) {

		end_game_UI = myrela;
		// The end screen starts hidden and is shown only by the drawing thread's message.
		end_game_UI.setVisibility(INVISIBLE);
		back_to_button = mybutton;
		back_to_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

findSameCanMove();


			}
		});
	}

	public void setFindButton(Button mybutton) {

		find_button = mybutton;
		find_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				findSameCanMove();


			}
		});
	}

}
