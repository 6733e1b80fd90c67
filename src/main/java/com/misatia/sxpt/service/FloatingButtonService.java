/*
 * Runs a service that floats a draggable debug panel over other apps, used to switch the API base
 * url at runtime. onCreate prepares one shared LayoutParams for an overlay window, onStartCommand
 * shows the panel when an appName extra arrives, and onDestroy removes it. Preset buttons and a
 * free-text field write through ApiClient.setBaseUrl and echo the result in urlText. The focus
 * handlers and the drag listener all mutate the same layoutParams and push it with
 * updateViewLayout, so position and flags carry across every change.
 */
package com.misatia.sxpt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.UrlSettingBinding;

public class FloatingButtonService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View panelView;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams=new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            layoutParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            layoutParams.type=WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format= PixelFormat.RGBA_8888;
        layoutParams.gravity=Gravity.LEFT|Gravity.TOP;
        // Not focusable, so keys and touches outside the panel go to the app underneath. The
        // trade-off is that inputEdit cannot raise the keyboard in this state.
        layoutParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // Initial offset in pixels from the top-left corner, since gravity is LEFT|TOP. The drag
        // listener moves the panel from here.
        layoutParams.x=300;
        layoutParams.y=300;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is driven only by start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        if (panelView != null) {
            // Removes the overlay before the service goes away. panelView is nulled so a later
            // call finds nothing to remove.
            windowManager.removeView(panelView);
            panelView = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The panel is shown only when the "appName" extra is present. Every such start replaces
        // any panel window already shown.
        String str=intent != null ? intent.getStringExtra("appName") : null;
        if (str!=null){
            showDebugPanel(str);
        }
        return super.onStartCommand(intent, flags, startId);

    }

    private void showDebugPanel(final String buildName){
        // Below Android M, or without the draw-over-other-apps permission, the method returns
        // without showing anything or telling the user.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (Settings.canDrawOverlays(this)){
                final UrlSettingBinding binding= DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),R.layout.view_debug_url,null,false);
                binding.appNameText.setText(buildName);
                binding.urlText.setText("当前地址" + ApiClient.getBaseUrl());

                binding.aliButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApiClient.setBaseUrl(ApiClient.prodApiBase);
                        binding.urlText.setText("阿里云" + ApiClient.getBaseUrl());
                    }
                });

                // Each preset button swaps the base url and prefixes urlText with a label for the
                // chosen server.
                binding.gongSiButton.setOnClickListener((v) -> {
                        ApiClient.setBaseUrl(ApiClient.devServer3);
                        binding.urlText.setText("公司测试" + ApiClient.getBaseUrl());
                });
                binding.chenShiButton.setOnClickListener((v) -> {
                            ApiClient.setBaseUrl(ApiClient.devServer1);
                            binding.urlText.setText("张三" + ApiClient.getBaseUrl());
                });

                binding.aShiButton.setOnClickListener((view) -> {
                            ApiClient.setBaseUrl(ApiClient.devServer2);
                            binding.urlText.setText("李四" + ApiClient.getBaseUrl());
                });

                binding.determineButton.setOnClickListener(view -> {
                        // Restores the not-focusable flag so keys and touches outside the panel
                        // again reach the app underneath.
                        layoutParams.flags =
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        windowManager.updateViewLayout(binding.getRoot(), layoutParams);
                        SoftInputUtils.hideSoftInput(binding.inputEdit,getApplicationContext());
                        // Only a completely empty field is rejected with a toast. Any other text
                        // becomes the base url unchecked.
                        if(binding.inputEdit.getText().toString().equals("")){
                            ToastUtils.showToast(getApplicationContext(),"输入的地址是空的！");
                            return;
                        }
                        ApiClient.setBaseUrl(binding.inputEdit.getText().toString());
                        binding.urlText.setText("输入的地址" + ApiClient.getBaseUrl());
                });

                binding.inputEdit.setOnClickListener(view -> {
                        // Replacing the flags drops FLAG_NOT_FOCUSABLE, so inputEdit can take focus
                        // and the keyboard. Touches outside the panel still reach other windows.
                        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        windowManager.updateViewLayout(binding.getRoot(), layoutParams);
                });
                binding.cancelButton.setOnClickListener(view -> {
                        layoutParams.flags =
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        windowManager.updateViewLayout(binding.getRoot(), layoutParams);
                        SoftInputUtils.hideSoftInput(binding.inputEdit,getApplicationContext());
                });
                // panelView holds the panel currently attached, so onDestroy and the next start
                // know which window to remove.
                if (panelView != null) {
                    windowManager.removeView(panelView);
                }
                windowManager.addView(binding.getRoot(),layoutParams);
                panelView = binding.getRoot();
                // The listener sits on the root, so drags that start on child views which consume
                // touches do not move the panel.
                binding.getRoot().setOnTouchListener(new TouchDragListener());
            }
        }
    }


    /**
     * Moves the panel by the finger's movement between successive events. It uses screen
     * coordinates so the window's own motion does not skew the delta.
     */
    private class TouchDragListener implements View.OnTouchListener {

        private int lastRawX;
        private int lastRawY;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int rawX=0;
            int rawY=0;
            int movedX=0;
            int movedY=0;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) motionEvent.getRawX();
                    lastRawY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) motionEvent.getRawX();
                    rawY = (int) motionEvent.getRawY();
                    // Example: a down at raw (100, 200) then a move to (130, 190) gives movedX 30
                    // and movedY -10, so the window shifts from (300, 300) to (330, 290).
                    movedX = rawX - lastRawX;
                    movedY = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x += movedX;
                    layoutParams.y += movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false lets the view's own touch handling run after the drag update.
            return false;
        }
    }
}
