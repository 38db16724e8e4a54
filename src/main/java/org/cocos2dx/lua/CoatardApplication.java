/*
 * Application entry class whose creation is handled entirely by the QuickSdkApplication
 * superclass.
 */
package org.cocos2dx.lua;

import com.quicksdk.QuickSdkApplication;

public class CoatardApplication extends QuickSdkApplication {
    @Override
    public void onCreate(){
        super.onCreate();
    }


}
