/*
 * Shows a draggable floating button in a PopupWindow over an activity, keeping its position,
 * screen width and touch flags in static fields shared across calls. showFloatView inflates the
 * layout and wires two listeners: a touch listener that moves the popup while dragging and snaps
 * it to the nearer side on release, and a click listener that opens webActivity after a release.
 * destoryFloatView dismisses the popup, and a later showFloatView builds a fresh one. While a
 * popup is showing, showFloatView does nothing.
 */
package com.belvotia.floatwindow.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvotia.floatwindow.activity.webActivity;
import com.belvotia.util.ChangeAccountListener;
import com.belvotia.util.Util;

public class FloatView {
	static LinearLayout mFloatLayout;
	static ImageButton mFloatView;
	public static Activity mActivity;
	static WindowManager mWindowManager;
	
	public static ChangeAccountListener changeAccountListener;//切换账号监听
	public static KeyBackListener keyBackListener;// 返回的按钮
	public static int mScreenW, mScreenH;
	private static final String TAG = "FloatView";
	/**
	 * The popup position in screen pixels is kept across show calls, so a re-show with isLogin
	 * true reuses the last spot.
	 */
	static int mPointX;
	static int mPointY;
	/**
	 * Set by a drag and cleared by the next click that does not open the page, so the click that
	 * ends a drag does not start the activity.
	 */
	static boolean mIsMove;
	static boolean mIsUp;
	static PopupWindow popup = null;
	public static boolean mIsExistsSubView;
	
	/**
	 * 创建一个新的实例 FloatView.
	 *
	 */
	public FloatView() {
		super();
	}

	/**
	 * 显示悬浮按钮；isLogin 为 true 时沿用上次的位置并贴到屏幕左边或右边。
	 */
	public static void showFloatView(Activity pContext,int pointX,int pointY,boolean isLogin){
			// Guard so a second call while the button is on screen neither replaces the popup nor
			// resets the position.
			if (popup == null || !popup.isShowing()) {
				mActivity = pContext;
				final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
				mWindowManager= (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
				mScreenW=mWindowManager.getDefaultDisplay().getWidth();
				if(!isLogin){
					mPointX =pointX ;
					mPointY =pointY;
				}else{
					// Example: on a 1080 px wide screen a stored x of 400 gives 540 >= 400, so the
					// button goes to x 0.
					if((mScreenW/2)>=mPointX){
						mPointX=0;
					}else{
						mPointX=mScreenW;
					}
					
				}
				LayoutInflater inflater =LayoutInflater.from(mActivity);
				mFloatLayout =(LinearLayout) inflater.inflate(Util.getResID(mActivity, "float_window_float_layout", "layout"), null);
				mFloatView = mFloatLayout.findViewById(Util.getResID(mActivity, "float_window_float_id", "id"));

				View.OnTouchListener touchListener =new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						boolean consumed=true;
						Rect rect = new Rect();
						v.getDrawingRect(rect);
						boolean inside = rect.contains((int) event.getX(), (int)event.getY());
						// Moves count only once the pointer has left the button's own bounds, so
						// small jitter inside it still acts as a tap.
						if (MotionEvent.ACTION_MOVE == event.getAction()&&!inside) {
							mFloatView.clearAnimation();
							// Centres the button under the finger in raw screen coordinates.
							mPointX =(int) event.getRawX()-v.getMeasuredWidth()/2;
							mPointY =(int) event.getRawY()-v.getMeasuredHeight()/2-25;
							wmParams.x = mPointX;
							wmParams.y = mPointY;
							popup.update(mPointX, mPointY, -1, -1);
							mIsMove = true;
							mIsUp = false;
						} else if(event.getAction() == MotionEvent.ACTION_UP){
							// 抬起时贴到较近的屏幕边缘
							mFloatView.setBackgroundResource(Util.getResID(mActivity, "float_window_icon_up", "drawable"));
							if(mScreenW/2>=mPointX){
								wmParams.x = 0;
								mPointX=0;
								mFloatView.startAnimation(AnimationUtils.loadAnimation(pContext,Util.getResID(mActivity, "translate2", "anim")));	
							}else{
								wmParams.x = mWindowManager.getDefaultDisplay().getWidth();
								mPointX=mWindowManager.getDefaultDisplay().getWidth();
								mFloatView.startAnimation(AnimationUtils.loadAnimation(pContext,Util.getResID(mActivity, "translate", "anim")));	
							}
							popup.update(mPointX, mPointY, -1, -1);
							mIsUp =true;
							// Returning false lets the view's own handling run, so the click
							// listener still fires after release.
							consumed=false;
						}else{
							consumed=false;
							mIsUp =false;
							mFloatView.clearAnimation();
						}
						return consumed;
					}
				};
			
			mFloatView.setOnTouchListener(touchListener);
			mFloatView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mIsUp && !mIsMove){
						mFloatView.setBackgroundResource(Util.getResID(mActivity, "float_window_icon_up", "drawable"));
						pContext.startActivity(new Intent(pContext,webActivity.class));
					} else {
						mIsMove=false;
					}
				}
			});

			popup = new PopupWindow(mFloatLayout, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
			// Not focusable, so key input stays with the activity while the button still takes
			// touches.
			popup.setFocusable(false);
			popup.setTouchable(true);
			popup.setOutsideTouchable(false);
			//设置popup的位置
			popup.showAtLocation(mFloatView, Gravity.TOP | Gravity.LEFT, mPointX,mPointY);
			popup.update();
	}
	}
	


	/**
	 * 关闭悬浮按钮
	 */
	public static void destoryFloatView(Context pContext){
			// Only dismisses; the static views and position stay set for the next show.
			if(mFloatLayout!=null){
				if(popup!=null&&popup.isShowing()){
					popup.dismiss();
				}
			}
	}
	public interface KeyBackListener {
		public void onClickBack(boolean isBack);
	}
	
}
