/*
 * Base activity that places each subclass layout inside a shared drawer layout with a toolbar, and
 * gathers screen size, a server database and country names when the content view is set.
 * Subclasses override hasToolbar and hasHomeUp to hide the toolbar or the up button; both return
 * true by default. The server repository and selected server are static, so every activity built
 * on this class shares them, and each pause is reported to VpnConnection.
 */
package com.zalbeto.android.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalbeto.android.model.Server;
import com.zalbeto.android.database.ServerDatabase;
import com.zalbeto.android.util.CountryNames;
import com.zalbeto.android.util.VpnConnection;
import com.khandevs.euro.vpn.pro.R;

import java.util.Map;

public abstract class DrawerBaseActivity extends AppCompatActivity
{

    private DrawerLayout drawerLayout;

    private Toolbar toolbar;

    /**
     * Static and replaced on every setContentView call, so all classes see the instance made by
     * the activity laid out most recently; ServerLoadHandler reads it as
     * MainActivity.serverRepository.
     */
    static ServerDatabase serverRepository;

    public static Server selectedServer;


    boolean busy = false;
    protected boolean hasHomeUp()
    {
        return true;
    }
    /**
     * Set only in setContentView, so both stay zero until a layout has been set.
     */
    int screenHeight;
    int screenWidth;
    Map<String,String> countryNames;
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        VpnConnection.onActivityPaused();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    protected boolean hasToolbar()
    {
        return true;
    }
    @Override
    public void setContentView(int layoutResID)
    {
        // The base layout is inflated first, the subclass layout is added to its activity_content
        // frame, and the whole drawer becomes the real content view.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base,null);
        FrameLayout container = drawerLayout.findViewById(R.id.activity_content);

        getLayoutInflater().inflate(layoutResID,container,true);

        super.setContentView(drawerLayout);

        // findViewById can find the toolbar only after super.setContentView has attached the
        // drawer, so this lookup has to follow it.
        toolbar = findViewById(R.id.toolbar);
        if(hasToolbar())
        {
            setSupportActionBar(toolbar);
        }
        else
        {
            toolbar.setVisibility(View.GONE);
        }

        if(hasHomeUp())
        {
            // getSupportActionBar can return null, for example when hasToolbar returned false and
            // no toolbar was installed.
            if(getSupportActionBar() != null)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }


        serverRepository = new ServerDatabase(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel size of the default display, read again each time a layout is set.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        countryNames = CountryNames.getCountryNames();

    }

}
