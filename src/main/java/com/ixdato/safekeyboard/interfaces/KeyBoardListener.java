/*
 * Keyboard events: dialog show and dismiss, the complete key, configuration loaded, and each key
 * press with a count.
 */
package com.ixdato.safekeyboard.interfaces;

import android.content.DialogInterface;

public interface KeyBoardListener {
     void onShow(DialogInterface dialogInterface);
     void onDismiss(DialogInterface dialogInterface);

     /**
      * 键盘完成事件
      * @return 返回true时保持显示
      */
     boolean onCompleteKeyboardKeepShow();
     void onConfigLoadSucc();
     void onKey(int count);
}
