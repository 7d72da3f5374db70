/*
 * A camera preview surface that turns finger drags into scrolling of two bound layouts: vertical
 * drags move a ScrollLayout and horizontal drags move a MultiScrollLayout. Each gesture locks onto
 * one axis through scrollState once a move step passes the minimum. On release, the total distance
 * from the down point decides whether the layout animates to open, close or exit. A short tap with
 * no scroll instead dismisses whichever layout is open. The bind methods must be called first, or
 * the helpers skip their work.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zeus.core.logger.Logger;
import com.zeus.core.ui.scroll.MultiScrollLayout;
import com.zeus.core.ui.scroll.ScrollLayout;
import com.zeus.core.ui.scroll.ScrollState;
import com.zeus.core.ui.scroll.Status;

public class CameraGLSurfaceView extends GLSurfaceView {
    private static final int FLING_VELOCITY_SLOP = 80;
    private float downX, downY;
    /**
     * On release, a drag of at least 50 px from the down point counts as deliberate; a shorter one
     * snaps the layout back.
     */
    private final static int MAX_DISTANCE = 50;
    private float lastX, lastY;
    private ScrollLayout yScrollLayout;
    private MultiScrollLayout xScrollLayout;
    private GestureDetector gestureDetector;
    private boolean isXScrollEnale = false;//是否允许在x轴方向滑动
    /**
     * A move step must exceed 10 px from the last applied point before any scroll happens.
     */
    private final static int SCROLL_MIN_VALUE = 10;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Axis lock for the current gesture: NONE until a helper applies its first step, then fixed
     * until up or cancel.
     */
    private ScrollState scrollState = ScrollState.NONE;
    /**
     * Time of ACTION_DOWN, used to tell a tap (under 200 ms) from a drag.
     */
    private long currentMS;

    /**
     * Always consumes the event, so this view keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                currentMS=System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // The axis is chosen from total displacement since down, not from the last step,
                // so small jitter cannot flip the choice.
                int dx = (int) (event.getX() - downX);
                int dy = (int) (event.getY() - downY);
                // Until a helper locks the state, every move re-chooses the axis; once locked,
                // only that helper runs.
                if (scrollState == ScrollState.NONE) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        horizontalScroll(event);
                    }else{
                        verticalScroll(event);
                    }
                }else if(scrollState==ScrollState.HORIZONTAL){
                    horizontalScroll(event);
                }else if(scrollState==ScrollState.VERTICAL){
                    verticalScroll(event);
                }
                break;
            // A cancel is handled exactly like a lift, so an interrupted drag still settles its
            // layout.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.log("ACTION_UP:scrollState="+scrollState);
                long moveTime=System.currentTimeMillis()-currentMS;
                // While nothing scrolled, lastX and lastY still equal the down point, so this
                // tests a press under 200 ms that ended within 10 px of where it began.
                if(scrollState == ScrollState.NONE&&moveTime<200&&Math.abs(event.getY()-lastY)<=10&&Math.abs(event.getX()-lastX)<=10){//单击 能够取消已展开的界面
                    Logger.log("click.........................");
                    if(yScrollLayout!=null&&yScrollLayout.getCurrentStatus()== Status.OPENED){
                        yScrollLayout.scrollToExit();
                    }
                    if(xScrollLayout!=null&&xScrollLayout.getCurrentStatus()==Status.OPENED&&xScrollLayout.getLastHorizontalStatus()==Status.OPENED){
                        xScrollLayout.scrollToExit();
                    }
                }else{//滑动
                    Logger.log("scroll.........................");
                    if(scrollState==ScrollState.VERTICAL){//检查是否需要重置纵向ScrollLayout
                        onVerticalScrollEnd(event);
                    }else if(scrollState==ScrollState.HORIZONTAL){//检查是否需要重置横向ScrollLayout
                        onHorizontalScrollEnd(event);
                    }
                }
                // Resetting here means the next gesture starts unlocked and with fresh anchor
                // points.
                scrollState=ScrollState.NONE;
                lastX = 0;
                lastY = 0;
                downX =0;
                downY = 0;
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Needs a bound horizontal layout and horizontal scrolling enabled; otherwise the move is
     * ignored and the state stays NONE.
     */
    private void horizontalScroll(MotionEvent event){
        if(xScrollLayout != null&&isXScrollEnale){
            float offsetX = (event.getX() - lastX);
            if(Math.abs(offsetX)>SCROLL_MIN_VALUE){//水平滑动最小间隔值
                scrollState=ScrollState.HORIZONTAL;
                // lastX moves only when a step is applied, so small moves add up: three 4 px moves
                // give 12 px on the third, which then scrolls.
                lastX=event.getX();
                Logger.log("CameraGLSurfaceView ACTION_MOVE X:"+offsetX+"  state:"+xScrollLayout.getLastHorizontalStatus().name());
                // Negated so the content follows the finger; a 12 px move to the right scrolls by
                // -12.
                xScrollLayout.scrollBy((int) -offsetX, 0);//水平方向滚动MultiScrollLayout
            }
        }
    }
    /**
     * Vertical scrolling is allowed only while the horizontal layout's last status is EXIT.
     */
    private void verticalScroll(MotionEvent event){
        if(xScrollLayout!=null&&yScrollLayout!=null&&xScrollLayout.getLastHorizontalStatus()==Status.EXIT){
            float offsetY = (event.getY() - lastY);
            if(Math.abs(offsetY)>SCROLL_MIN_VALUE) {
                scrollState=ScrollState.VERTICAL;
                lastY=event.getY();
                yScrollLayout.scrollBy(0, (int) -offsetY);//纵向滚动ScrollLayout
            }
        }
    }

    /**
     * Settles the vertical layout from the net drag since down; positive distanceY means the
     * finger ended lower.
     */
    private void onVerticalScrollEnd(MotionEvent event){
        if(xScrollLayout!=null&&yScrollLayout!=null&&xScrollLayout.getLastHorizontalStatus()==Status.EXIT){
            float distanceY=event.getY()-downY;
            if(yScrollLayout.getCurrentStatus()== Status.OPENED){
                // An open layout dragged down 50 px or more exits; a shorter drag restores its
                // previous state. An upward drag leaves it as it is.
                if(distanceY>0){//上下滑动，判断是否调高度，过多少归位，不过多少到顶部
                    if(Math.abs(distanceY)>=MAX_DISTANCE){
                        yScrollLayout.scrollToExit();
                    }else{
                        if(yScrollLayout!=null){
                            if(yScrollLayout.getPreState()== Status.CLOSED){
                                yScrollLayout.scrollToClose();
                            }else{
                                yScrollLayout.scrollToOpen();
                            }
                        }
                    }
                }
            }else if(yScrollLayout.getCurrentStatus()==Status.EXIT){
                // From EXIT, a drag up of at least 50 px restores the previous state. For example,
                // down at y=300 and up at y=240 gives -60. Anything shorter or downward keeps it
                // exited.
                if(distanceY<0){
                    if(Math.abs(distanceY)>=MAX_DISTANCE){//下上滑动超过最大距离，恢复之前的状态
                        if(yScrollLayout!=null){
                            if(yScrollLayout.getPreState()==Status.CLOSED){
                                yScrollLayout.scrollToClose();
                            }else{
                                yScrollLayout.scrollToOpen();
                            }
                        }
                    }else{
                        yScrollLayout.scrollToExit();
                    }
                }else{
                    yScrollLayout.scrollToExit();
                }
            }
        }
    }

    /**
     *水平方向滚动结束处理
     * @param event 抬起事件
     */
    private void onHorizontalScrollEnd(MotionEvent event){
        // Acts only when the last horizontal status is EXIT: a left drag of 50 px or more opens to
        // the right; any other release stays exited.
        if(xScrollLayout!=null&&isXScrollEnale) {
            //左右距离大于最大距离之后XScrollLayout进行动画移动，否则回到原位置
            float distanceX=event.getX()-downX;
            Logger.log("onHorizontalScrollEnd:state="+xScrollLayout.getLastHorizontalStatus().name()+"  distanceX="+distanceX);
            if(xScrollLayout.getLastHorizontalStatus()== Status.EXIT){
                if(distanceX<0){
                    if(Math.abs(distanceX)>=MAX_DISTANCE){//X轴left的滚动一定程度之后,进行动画滚动
                        xScrollLayout.scrollToRightOpen();
                    }else{
                        xScrollLayout.scrollToRightExit();
                    }
                }else{
                    xScrollLayout.scrollToRightExit();
                }
            }
        }
    }

    /**
     * Both bindings must be set before gestures start, or vertical scrolling and tap dismissal do
     * nothing.
     */
    public void bindYScrollLayout(ScrollLayout scrollLayout) {
        yScrollLayout = scrollLayout;
    }

    public void bindXScrollLayout(MultiScrollLayout scrollLayout) {
        xScrollLayout = scrollLayout;
    }
    public void setXScrollEnale(boolean XScrollEnale){
        isXScrollEnale=XScrollEnale;
    }
}
