/*
 * Runs a tile-matching board on a SurfaceView. A DrawRunning thread deals the tiles for
 * Setting.currentLevel, redraws them about every 30 ms with a time bar, and ends the game through
 * Setting once the tile list is empty or the time runs out. Touches on the main thread pick the
 * topmost free tile under the finger and hold it as pending. When a second free tile of the same
 * type is tapped, both are flagged with isRemove. The drawing thread sees those flags and posts
 * removeMahJong back to the main thread, which moves the tiles into the falling list.
 */
package com.cybefen.classic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceAnimationView extends SurfaceView {

	SurfaceHolder myholder;
	private DrawRunning drawRunning;
	public Context myContext;

	public Button find_button;
	public RelativeLayout end_game_UI;
	public ImageButton back_to_button;
 



	/**
	 * Sounds are looked up by key: 1 when a free tile is picked, 2 when a blocked tile is tapped,
	 * 3 once per removed pair.
	 */
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Read once in the constructor; play passes it as both the left and the right volume.
	 */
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
		// The view must be inflated inside a MahJongGaiBangActivity, because its context is cast
		// to one here.
		mahJongGaiBangActivity = (MahJongGaiBangActivity) context;
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPoolMap.put(1, soundPool.load(myContext, R.raw.sndselect, 1));
		soundPoolMap.put(2, soundPool.load(myContext, R.raw.canmove, 1));
		soundPoolMap.put(3, soundPool.load(myContext, R.raw.snd_remove, 1));

		SurfaceHolder holder = this.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// 传递 holder 到 DrawRunning
				myholder = holder;
				// A new DrawRunning is built every time the surface is created, and so is a
				// freshly dealt board with a full time bar.
				drawRunning = new DrawRunning(holder,
						new Handler() {
							@Override
							public void handleMessage(Message msg) {
								int arg = msg.getData().getInt("end_game");
								if (arg == 0) {


									end_game_UI.setVisibility(VISIBLE);
									StopBgSound();

									Log.e("recive", "recive");
								}
							}
						}, myContext);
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
				// This only clears the running flag. The thread finishes its current pass,
				// including any draw, before it leaves its loop.
				drawRunning.stopDrawing();
				StopBgSound();
				synchronized (holder) {
				}
			}
		});

		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Hit testing goes from layer 3 down to layer 1. A lower layer is tried only when
				// no free tile was picked on a higher one, so the finger takes the topmost free
				// tile under it.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (drawRunning != null) {
						float temp_x = event.getX();
						float temp_y = event.getY();

						boolean isHasSelect = false;
						for (int i = 0; i < drawRunning.mahJongAnimationDraws
								.size(); i++) {
							MahJongAnimationDraw ani = drawRunning.mahJongAnimationDraws
									.get(i);
							// Every tile a pass visits loses its selection frame. That includes a
							// blocked tile that an earlier layer's pass just framed.
							ani.isSelect = false;
							// The box reaches 14 by 21 times GameUtil.beishu from the tile's
							// centre, which is half of the 28 by 42 tile size that dealMahJong
							// uses, so it covers the tile face.
							if (ani.ceshu == 3
									&& Math.abs(ani.x - temp_x) < 14
											* GameUtil.beishu
									&& Math.abs(ani.y - temp_y) < 21
											* GameUtil.beishu) {

								ani.isSelect = true;
								if (isItFree(ani.x, ani.y, ani.ceshu)) {

									isHasSelect = true;
									// Tapping the pending tile again fails the index test below
									// and changes nothing but the sound. The pending type starts
									// at 0, and no tile type is 0, so a first tap always makes its
									// tile pending.
									play(1, 0);
									// 选中的
									// 已经
									// 存在

									if (ani.index_number != drawRunning.ready_mahJong_index) {
										// 一样的
										if (ani.type == drawRunning.ready_mahJong_type) {

											// A matching type makes a pair, so the pending tile is
											// found by its index_number and flagged too. Setting k
											// to the size ends the search after the first hit.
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
											// Each pair adds 4 to the time, capped at the full
											// 194. For example, 192 becomes 194, not 196.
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
									// A blocked tile gets shakTime, which makes doDraw jitter it
									// sideways.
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
								// Same pick-and-pair steps as the layer-3 pass, here for layer 2.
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
								// This is the last pass, for layer 1. isHasSelect is not read
								// after it, so it is not set here.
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

	/**
	 * Does nothing while BigSound is null. Otherwise it loops the player and starts it only when
	 * it is not already playing.
	 */
	public void PlayBgSound() {

		if (BigSound != null) {
			BigSound.setVolume(2, 2);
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

	/**
	 * sound must be a key of soundPoolMap, 1 to 3. Any other key gives null, and unboxing that
	 * null throws.
	 */
	public void play(int sound, int uLoop) {

		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1f);
	}

	public DrawRunning getThread() {
		return drawRunning;
	}

	/**
	 * A tile is free when no tile on a higher layer covers it and it has at most one side
	 * neighbour on its own row. Tiles flagged isRemove but not yet taken off the list still count
	 * in both tests.
	 */
	public boolean isItFree(float x, float y, int ceshu) {

		int panbianNumber = 0;
		for (int i = 0; i < drawRunning.mahJongAnimationDraws.size(); i++) {

			if (drawRunning.mahJongAnimationDraws.get(i).ceshu == ceshu) {

				if (y == drawRunning.mahJongAnimationDraws.get(i).y) {

					// The tile itself passes this test at distance 0, so the count includes it.
					// With beishu 1 and 28-wide tiles the reach is 31: in a row at x 100, 128 and
					// 156, the middle tile counts 3 and each end counts 2.
					if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).x
							- x) <= (drawRunning.mahJongAnimationDraws
							.get(i).bitmaps[0].getWidth() + 3
							* GameUtil.beishu)) {
						panbianNumber++;
					}

				}

			} else if (drawRunning.mahJongAnimationDraws.get(i).ceshu > ceshu) {

				// A higher tile blocks when both centre distances fall inside its size less a
				// margin, 25 by 32 with beishu 1. A layer-2 tile dealt in the same column and row
				// sits only 4 * beishu higher, so it blocks the tile below it.
				if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).x
						- x) <= (drawRunning.mahJongAnimationDraws.get(i).bitmaps[0]
						.getWidth() - 3 * GameUtil.beishu)) {
					if (Math.abs(drawRunning.mahJongAnimationDraws.get(i).y
							- y) <= (drawRunning.mahJongAnimationDraws.get(i).bitmaps[0]
							.getHeight() - 10 * GameUtil.beishu)) {
						return false;
					}
				}

			}

		}
		// A count of 2 means the tile itself plus one neighbour. A tile with neighbours on both
		// sides is therefore not free.
		if (panbianNumber <= 2) {

			return true;
		}

		return false;
	}

	/**
	 * Looks for two free, not-yet-removed tiles of the same type with different index_number. Each
	 * isItFree call scans the whole list, so the search costs up to n cubed steps. With two or
	 * fewer tiles in the list it returns false without searching.
	 */
	public boolean isHaveMoreCanMove() {
		// 是否还有可以消除的一对
		boolean isHave = false;
		if (drawRunning.mahJongAnimationDraws.size() <= 2)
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

							// Setting both counters to the size ends both loops after the first
							// pair is found.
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
	 * Same search as isHaveMoreCanMove, without the size check. The first pair found is framed
	 * with isSelect as a hint, and the pending tile in DrawRunning is left as it is.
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

	/**
	 * end_game_UI starts hidden until the end-game handler shows it. The back button finishes the
	 * hosting activity.
	 */
	public void setBackToMain(RelativeLayout myrela, ImageButton mybutton) {

		end_game_UI = myrela;
		end_game_UI.setVisibility(INVISIBLE);
		back_to_button = mybutton;
		back_to_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mahJongGaiBangActivity.finish();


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

	/**
	 * The view's drawing thread: deals Setting.currentLevel's board, turns removed tiles into
	 * falling ones, runs the time bar down and ends the game once, by a win or by the time.
	 */
	class DrawRunning implements Runnable {

		private SurfaceHolder holder;
		private Handler handler;
		private volatile boolean isRunning = true;
		/**
		 * Set by the drawing thread when it posts removeMahJong and cleared at the end of that
		 * Runnable. This hands each batch of flags to the main thread only once.
		 */
		private volatile boolean isRemovePosted = false;
		/**
		 * Only the drawing thread touches this flag. It keeps gamewin or gamefailed to a single
		 * call and stops the clock afterwards.
		 */
		private boolean isEnd = false;

		// Only the main thread adds or takes tiles; the drawing thread reads a snapshot.
		public List<MahJongAnimationDraw> mahJongAnimationDraws = new CopyOnWriteArrayList<MahJongAnimationDraw>();
		public List<FallPaiAnimationDraw> fallPaiAnimationDraws = new CopyOnWriteArrayList<FallPaiAnimationDraw>();
		// 0 means no tile is pending.
		public int ready_mahJong_index = 0;
		public int ready_mahJong_type = 0;
		/**
		 * Counted down once a second. It gives both the time bar's length and the star rating, and
		 * 194 is full.
		 */
		public volatile int realtime = 194;

		private Bitmap bg1, time_bg, time_mid, kuang;
		// Each tile casts a shadow down and right, so the edges of upper layers show.
		private Paint shadow = new Paint();

		// Tile faces, type 1 to 33.
		private final int[] faces = { R.drawable.bing_1, R.drawable.bing_2,
				R.drawable.bing_3, R.drawable.bing_4, R.drawable.bing_5,
				R.drawable.bing_6, R.drawable.bing_7, R.drawable.bing_8,
				R.drawable.bing_9, R.drawable.tiao_1, R.drawable.tiao_2,
				R.drawable.tiao_3, R.drawable.tiao_4, R.drawable.tiao_5,
				R.drawable.tiao_6, R.drawable.tiao_7, R.drawable.tiao_8,
				R.drawable.tiao_9, R.drawable.wan_1, R.drawable.wan_2,
				R.drawable.wan_3, R.drawable.wan_4, R.drawable.wan_5,
				R.drawable.wan_6, R.drawable.wan_7, R.drawable.wan_8,
				R.drawable.wan_9, R.drawable.feng_dong, R.drawable.feng_nan,
				R.drawable.feng_xi, R.drawable.feng_bei, R.drawable.hongzhong,
				R.drawable.fa };

		public DrawRunning(SurfaceHolder holder, Handler handler, Context context) {
			this.holder = holder;
			this.handler = handler;
			bg1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg1);
			time_bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.time_bg);
			time_mid = BitmapFactory.decodeResource(context.getResources(), R.drawable.time_mid);
			kuang = BitmapFactory.decodeResource(context.getResources(), R.drawable.kuang);
			shadow.setColor(0x66000000);
			dealMahJong(context);
		}

		/**
		 * Layer 1 is a grid that grows with the level; layer 2 (from level 5) and layer 3 (from
		 * level 12) each leave out the outer ring of the layer below and sit a little higher.
		 * Every column count is even, so every layer holds whole pairs.
		 */
		private void dealMahJong(Context context) {
			// Level 5 gives 6 columns, 4 rows and 2 layers: 24 tiles plus 8 tiles, 32 in all.
			// Level 12 gives 8 columns, 5 rows and 3 layers: 40 + 18 + 4 = 62 tiles.
			int level = Setting.currentLevel;
			int cols = Math.min(6 + (level - 1) / 6 * 2, 10);
			int rows = Math.min(3 + (level - 1) / 4, 7);
			int layers = level < 5 ? 1 : level < 12 ? 2 : 3;
			float tile_w = 28 * GameUtil.beishu, tile_h = 42 * GameUtil.beishu;
			List<float[]> places = new ArrayList<float[]>();
			for (int ceshu = 1; ceshu <= layers; ceshu++) {
				int edge = ceshu - 1;
				for (int i = edge; i < rows - edge; i++) {
					// One value for the whole row: isItFree compares rows with ==.
					float y = GameUtil.h / 2 + (i - (rows - 1) / 2f) * tile_h - edge * 4 * GameUtil.beishu;
					for (int j = edge; j < cols - edge; j++) {
						float x = GameUtil.w / 2 + (j - (cols - 1) / 2f) * tile_w;
						places.add(new float[] { x, y, ceshu });
					}
				}
			}
			List<Integer> types = new ArrayList<Integer>();
			// Types cycle from 1 to 33, two at a time. With 62 tiles, types 1 to 31 appear twice
			// each. Past 33 pairs the cycle restarts, so some types get four tiles.
			for (int k = 0; k < places.size() / 2; k++) {
				types.add(k % faces.length + 1);
				types.add(k % faces.length + 1);
			}
			// Only the types are shuffled, and places stay in layer order. The drawing loop walks
			// the list from layer 1 upward, so upper tiles are painted on top.
			Collections.shuffle(types);
			Bitmap[] bitmaps = new Bitmap[faces.length];
			for (int k = 0; k < places.size(); k++) {
				int type = types.get(k);
				// Each face is decoded and scaled once per deal, and that bitmap is shared by
				// every tile of its type. isItFree measures the width of this bitmap.
				if (bitmaps[type - 1] == null) {
					bitmaps[type - 1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							context.getResources(), faces[type - 1]), (int) tile_w, (int) tile_h, true);
				}
				float[] place = places.get(k);
				// index_number is k + 1, so it starts at 1 and leaves 0 to mean that no tile is
				// pending.
				mahJongAnimationDraws.add(new MahJongAnimationDraw(place[0], place[1],
						new Bitmap[] { bitmaps[type - 1] }, 50, true, type,
						context.getResources().getResourceEntryName(faces[type - 1]),
						(int) place[2], k + 1));
			}
		}

		// Runs on the main thread, where the touch handler and the pair searches read the list.
		private Runnable removeMahJong = new Runnable() {
			@Override
			public void run() {
				int removed = 0;
				// The copy-on-write iterator walks a snapshot, so removing tiles from the list
				// inside the loop does not disturb it.
				for (MahJongAnimationDraw ani : mahJongAnimationDraws) {
					if (ani.isRemove) {
						mahJongAnimationDraws.remove(ani);
						// The falling copy starts at the tile's centre and gets a random value
						// between -10 and 10.
						fallPaiAnimationDraws.add(new FallPaiAnimationDraw(ani.x, ani.y,
								ani.bitmaps, 20, true, 1, ani.x, ani.y,
								(float) (Math.random() * 20 - 10)));
						removed++;
					}
				}
				// Tiles are flagged two at a time, so one remove sound plays per pair.
				for (int k = 0; k < removed / 2; k++) {
					play(3, 0);
				}
				isRemovePosted = false;
			}
		};

		@Override
		public void run() {
			long lastSecond = System.currentTimeMillis();
			while (isRunning) {
				// The flags are checked only while no removal is waiting on the main thread. This
				// keeps removeMahJong from being posted twice for the same tiles.
				if (!isRemovePosted) {
					for (MahJongAnimationDraw ani : mahJongAnimationDraws) {
						if (ani.isRemove) {
							isRemovePosted = true;
							post(removeMahJong);
							break;
						}
					}
				}
				if (!isEnd && System.currentTimeMillis() - lastSecond >= 1000) {
					realtime--;
					// lastSecond moves in exact steps of 1000 ms instead of jumping to the current
					// time. The clock does not drift, and a late pass catches up one second per
					// loop.
					lastSecond += 1000;
				}
				// A win needs an empty list, which happens only after removeMahJong has taken off
				// the last pair.
				if (!isEnd && mahJongAnimationDraws.isEmpty()) {
					isEnd = true;
					// Stars come from the time left: above 129 gives 3, above 64 gives 2, and
					// anything else gives 1. For example, realtime 100 gives 2 stars.
					Setting.gamewin(realtime > 194 * 2 / 3 ? 3 : realtime > 194 / 3 ? 2 : 1);
				} else if (!isEnd && realtime <= 0) {
					isEnd = true;
					Setting.gamefailed();
				}
				// lockCanvas returns null while the surface is not available, and the frame is
				// then skipped.
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					doDraw(canvas);
					holder.unlockCanvasAndPost(canvas);
				}
				try {
					// Passes are about 30 ms apart plus drawing time. An interrupt only cuts one
					// sleep short, and the loop still ends only through stopDrawing.
					Thread.sleep(30);
				} catch (InterruptedException e) {
				}
			}
		}

		private void doDraw(Canvas canvas) {
			float b = GameUtil.beishu;
			canvas.drawBitmap(bg1, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null);
			canvas.drawBitmap(time_bg, null, new RectF(10 * b, 8 * b, 310 * b, 20 * b), null);
			// The fill width is 296 * beishu scaled by realtime / 194. At realtime 97 it is half,
			// 148 * beishu.
			canvas.drawBitmap(time_mid, null, new RectF(12 * b, 10 * b,
					12 * b + 296 * b * realtime / 194, 18 * b), null);
			for (MahJongAnimationDraw ani : mahJongAnimationDraws) {
				Bitmap bitmap = ani.nextFrame();
				float left = ani.x - bitmap.getWidth() / 2f;
				if (ani.shakTime > 0) {
					// Even and odd shakTime values shift the tile 2 * beishu right or left.
					left += (ani.shakTime % 2 == 0 ? 2 : -2) * b;
				}
				float top = ani.y - bitmap.getHeight() / 2f;
				// The shadow is the tile's rectangle moved 2 * beishu right and 4 * beishu down,
				// and it is drawn before the face.
				canvas.drawRect(left + 2 * b, top + 4 * b, left + bitmap.getWidth() + 2 * b,
						top + bitmap.getHeight() + 4 * b, shadow);
				canvas.drawBitmap(bitmap, left, top, null);
				if (ani.isSelect) {
					canvas.drawBitmap(kuang, null, new RectF(left, top,
							left + bitmap.getWidth(), top + bitmap.getHeight()), null);
				}
			}
			for (FallPaiAnimationDraw fall : fallPaiAnimationDraws) {
				Bitmap bitmap = fall.nextFrame();
				canvas.drawBitmap(bitmap, fall.x - bitmap.getWidth() / 2f,
						fall.y - bitmap.getHeight() / 2f, null);
				// A falling tile leaves the list once its isRemove flag is set, after its last
				// frame has been drawn.
				if (fall.isRemove) {
					fallPaiAnimationDraws.remove(fall);
				}
			}
		}

		public void stopDrawing() {
			isRunning = false;
		}
	}

}
