/*
 * Drawer listener for the main activity; its open and close callbacks are empty, so moving the
 * drawer triggers nothing.
 */
package com.zalbeto.android.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener{
    final MainActivity activity;

    DrawerStateListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onDrawerOpened(View drawerView)
    {

    }
    @Override
    public void onDrawerClosed(View drawerView)
    {

    }
}
