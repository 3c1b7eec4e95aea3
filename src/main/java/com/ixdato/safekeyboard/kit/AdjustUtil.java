/*
 * Scrolls a dialog's content so the focused input stays visible above the custom keyboard, and
 * fits the key preview popup to the dialog. adjustLayoutAnimated chooses the view to measure from
 * the holder's soft input mode and waits until the keyboard views are laid out. It then measures
 * how far the input's bottom overlaps the keyboard's top, passes that distance to the callback and
 * animates scrollY on the move root view. adjustPreviewWindow and computeKeyboardOffset test the
 * same condition, so content wrapping and a negative preview offset always go together.
 */
package com.ixdato.safekeyboard.kit;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.interfaces.IKeyboardFieldHolder;
import com.ixdato.safekeyboard.test.ILove;

import java.lang.reflect.Method;

public class AdjustUtil {
   
    
     /**
      * Passes animated as false, so a zero root height also sends the call down the
      * wait-for-layout path.
      */
     public static int adjustLayout( final Context context, final IKeyboardFieldHolder holder, final View view, Dialog dialog, final KeyboardHelper.KeyBoardViewHolder viewHolder, final Handler.Callback callback){
		 return adjustLayoutAnimated(context,holder,view,dialog,viewHolder,callback,false);
		 
	 }
     
     /**
      * Returns -1 while layout is not ready, 0 for ADJUST_NOTHING, and otherwise the scroll
      * distance in pixels; any other soft input mode throws.
      */
     public static int adjustLayoutAnimated( final Context context, final IKeyboardFieldHolder holder, final View view, Dialog dialog, final KeyboardHelper.KeyBoardViewHolder viewHolder, final Handler.Callback callback, final boolean animated){

         View moveRootView = holder.getMoveRootView();
         View viewContainerView = null;
    	 int softInputModePrompt =holder.getSoftInputMode();
    	 if(softInputModePrompt== SOFT_INPUT_ADJUST_PAN){

    		 // In pan mode the holder itself is cast to a View and measured, so it must be one.
    		 viewContainerView=(View)holder;
    	 }else if(softInputModePrompt==SOFT_INPUT_ADJUST_RESIZE){
    		 // Falls back to the move root view when no container view is passed, after reporting
    		 // the missing dialog_content area.
    		 viewContainerView =view!=null?view: moveRootView;
    		 if(view==null){
    		      CommonConstant.reportFatal("没有给此编辑框所在的父容器定义dialog内容区域 请确保id dialog_content是否定义,具体请参考demo设置");
    		 }
    		
    	 }else if(softInputModePrompt==SOFT_INPUT_ADJUST_NOTHING){
       		 return 0;
       	 }else{
 				throw new RuntimeException(" softMode "+softInputModePrompt+" is not support!");
 		}
          
         // Resets any earlier scroll first, so the positions below are measured on the unscrolled
         // layout and the animation starts from 0.
         moveRootView.scrollTo(0,0);

         final int rootviewheight = viewHolder.rootLayout.getMeasuredHeight();
         int [] rootIndicator = new int[2];
         //取主键盘区域或顶部区域的位置来判断视图是否已加载完毕
         if(viewHolder.bodyLayout.getVisibility()==View.VISIBLE)
             viewHolder.bodyLayout.getLocationInWindow(rootIndicator);
         else
             viewHolder.headLayout.getLocationInWindow(rootIndicator);

         // A zero height when not animated, or a window position of (0,0), means the keyboard is
         // not laid out yet. The listener removes itself after the first layout and reruns this
         // method on a later loop pass with animated false.
         if((rootviewheight ==0&&!animated)|| (rootIndicator[1]==0&&rootIndicator[0]==0)){
        	 
        	 //注册视图布局监听器, 用于监听视图绘制完成之后的处理
        	 viewHolder.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				
				@Override
				public void onGlobalLayout() {
					 viewHolder.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						viewHolder.rootLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								adjustLayoutAnimated(context, holder,view,dialog,viewHolder,callback,false);
							}
						}, 0);
				}
			});
        	 return -1;
          
         }
 
         int[] viewLocation = new int[2];
         viewContainerView.getLocationOnScreen(viewLocation);
         // 获取可用区域（对话框内容区域）的屏幕位置
         int[] contentLocation = new int[2];
         
         
        if(viewHolder.rootLayout!=null)
         viewHolder.rootLayout.getLocationOnScreen(contentLocation);
        else{
        	
    		Window window =dialog.getWindow();
             View dialogRootView = window.getDecorView();
             dialogRootView.getLocationOnScreen(contentLocation);
        }
         
         // 计算输入编辑框底部到键盘区域顶部的距离
         int inputBottom = viewLocation[1] + viewContainerView.getMeasuredHeight();
         int contentBottom = contentLocation[1];
         
         // Positive when the input's bottom lies below the keyboard's top. For example, an input
         // at y 800 that is 100 tall ends at 900, and a keyboard starting at 850 gives 50.
         int translateY = inputBottom -contentBottom ;

         // The callback receives the distance before the resize-mode margin is added below.
         Message message= Message.obtain();
         message.arg1=translateY;
         callback.handleMessage(message);
         
         //处理动画相关 
         int id = ResourceUtilX.getIntegerId(context,"ixdato_adject_move_anim_ms");
           // A zero id is treated as a missing resource, and the call fails at once.
           if (id==0){
               throw new RuntimeException("not found resource id [ixdato_adject_move_anim_ms]");
           }
        if(holder.getSoftInputMode()==SOFT_INPUT_ADJUST_PAN){
        	
        	 // Pan mode scrolls only when the input is actually covered, yet the distance is still
        	 // returned even when it is negative.
        	 if(( viewLocation[1]+viewContainerView.getMeasuredHeight()) > contentBottom)
        		{
        		 ILove.logWarn("ADjestUtil", "SCROLL DISTANCE "+ translateY);
        		 ObjectAnimator animator = ObjectAnimator.ofInt(moveRootView, "scrollY",new int[] { 0, translateY});  
        	        animator.setDuration(context.getResources().getInteger(id));  
        	        animator.start(); 
        	      }
        }else  if(holder.getSoftInputMode()==SOFT_INPUT_ADJUST_RESIZE){
        	// Resize mode always scrolls and adds the holder's margin converted from dp; for
        	// example, 50 px plus 8 dp at density 2 gives 66.
        	translateY=translateY+ IxdatoTool.dpToPx(context, holder.getMoveMarginDistance());
        	  
   		 if(IxdaToConfig.DEBUG)ILove.logWarn("ADjestUtil", "SCROLL DISTANCE "+ translateY);
	        
	         ObjectAnimator animator = ObjectAnimator.ofInt(moveRootView, "scrollY",new int[] { 0, translateY});  
	         animator.setDuration(context.getResources().getInteger(id));  
	         animator.start(); 

        }
         return translateY;	  
     }
     
     
     /**
      * 调整键盘预览弹窗与对话框布局的适配方式
      * @param context
      * @param dialog
      * @param mPreviewPop
      * @param etContent
      * @param cancelOutSide
      */
     public static void adjustPreviewWindow( final Context context, Dialog dialog, PopupWindow mPreviewPop, final NKeyBoardTextField etContent, boolean cancelOutSide){
    	 
   	  // A null popup throws here so that, like any reflection failure, it ends in the catch, which
   	  // falls back to wrapping the dialog content.
   	  try{
   		  if(mPreviewPop==null){
   			  throw new RuntimeException("preview pop null");
   		  }
   		  // Uses the same test as computeKeyboardOffset, so the wrapping chosen here matches the
   		  // negative offset computed there.
   		  if(Build.VERSION.SDK_INT>=28||etContent.useWrapViewAdjectKeyboardPreview()){
        		  wrapContentInLayout(context, dialog,cancelOutSide,etContent);
           }else{
        		  if(Build.VERSION.SDK_INT>=22){
            			      mPreviewPop.setAttachedInDecor(false);
        		  }else{
       	             	//低版本系统通过反射调用setLayoutInsetDecor
       	             	final Method setLayoutInsetDecor = PopupWindow.class.getMethod("setLayoutInsetDecor", boolean.class);
                   	    setLayoutInsetDecor.setAccessible(true);
                       	setLayoutInsetDecor.invoke(mPreviewPop, true);
        		  }
                  	
      		  }
   	  }catch(Exception e){
   		    ILove.logWarn("兼容性提示", "keyboard adject layout error"+Log.getStackTraceString(e));
   		    wrapContentInLayout(context, dialog,cancelOutSide,etContent);
   		    e.printStackTrace();
   	  }
      	  
     }
     
     /**
      * *  计算预览气泡的偏移量
      * @param context
      * @param holder
      * @return
      */
     public   static  int computeKeyboardOffset( Context context,final IKeyboardFieldHolder holder){
    	 // At density 2, an increase distance of 40 dp and a preview distance of 10 dp give -60 px
    	 // here, or 20 px on the other branch.
    	 if(Build.VERSION.SDK_INT>=28||holder.useWrapViewAdjectKeyboardPreview()){
        	     return  -IxdatoTool.dpToPx(context, (holder.getInCreaseDialogDistanceDp()-holder.getPreviewViewDistanceKeySizeDp()));
         }else{
        	 return  IxdatoTool.dpToPx(context,holder.getPreviewViewDistanceKeySizeDp());
         }
     }
     
   
     /**
      * 9.0的适配 将dialog内容包裹到带顶部留白的布局中
      * @param context
      * @param dialog
      * @param cancelOutSide
      * @param etContent
      */
     private  static  void wrapContentInLayout( Context context, Dialog dialog, boolean cancelOutSide, NKeyBoardTextField etContent){
   		      // The new frame takes over android.R.id.content and the old content view is renamed
   		      // android.R.id.edit, so later lookups of the content id find the wrapper. A second
   		      // call would therefore wrap the wrapper again.
   		      FrameLayout frameLayout = new FrameLayout(context);
              FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                      FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
              layoutParams2.gravity = Gravity.BOTTOM;
              frameLayout.setLayoutParams(layoutParams2);
              // The top padding is the extra space, taken in dp from the field, that is left above
              // the dialog content.
              frameLayout.setPadding(0, IxdatoTool.dpToPx(context, etContent.getInCreaseDialogDistanceDp()),0, 0);
              frameLayout.setId(android.R.id.content);

              ViewGroup contentView = (ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
              contentView.setId(android.R.id.edit);
              ViewGroup decorView = (ViewGroup) contentView.getParent();
              // The content must leave the decor before it is added to the frame, because a view
              // can have only one parent.
              decorView.removeView(contentView);
              frameLayout.addView(contentView,new FrameLayout.LayoutParams(
                      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

              // Clicks that reach the frame itself, such as on its top padding, dismiss the
              // dialog.
              if (cancelOutSide) {
                  frameLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          dialog.dismiss();
                      }
                  });
              }

              decorView.addView(frameLayout);
     }
}
