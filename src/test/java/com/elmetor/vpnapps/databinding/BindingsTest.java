/*
 * Checks that generated view-binding classes inflate their layouts and expose named views with the
 * expected resource IDs. It also checks that binding a root that lacks a required view fails with
 * a message naming that view.
 */
package com.elmetor.vpnapps.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elmetor.vpnapps.R;
import com.px.vpnbrowser.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Set in a field initialiser, so each test method gets its own activity because JUnit builds a
     * new instance per test. setup() drives the activity through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = activity.getLayoutInflater();

    @Test
    public void eachBindingBindsItsLayout() {
        FrameLayout parent = new FrameLayout(activity);
        assertEquals(R.id.login_btn, DialogLoginBinding.inflate(inflater).loginBtn.getId());
        assertEquals(R.id.cardView, DialogProgressBinding.inflate(inflater).cardView.getId());
        assertEquals(R.id.country_flag, ServerListEmptyBinding.inflate(inflater).countryFlag.getId());
        // attachToParent is true, so the inflated root is added to parent, which the next
        // assertion checks as child 0.
        ServerListFreeBinding free = ServerListFreeBinding.inflate(inflater, parent, true);
        assertEquals(free.getRoot(), parent.getChildAt(0));
        assertEquals(R.id.tv_server_type, free.tvServerType.getId());
        assertEquals(R.id.webView, ActivityWebBinding.inflate(inflater).webView.getId());
        // The main-screen binding belongs to another package, so its ID comes from that package's
        // R class.
        assertEquals(com.px.vpnbrowser.R.id.buttonConnect, ActivityMainBinding.inflate(inflater).buttonConnect.getId());
    }

    @Test
    public void aMissingViewIsNamed() {
        // The empty-list root lacks the free row's server-type view, so bind throws, and the
        // message gives the full package:id/name of the missing resource.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ServerListFreeBinding.bind(ServerListEmptyBinding.inflate(inflater).getRoot()));
        assertEquals("Missing required view with ID: com.elmetor.vpnapps:id/ll_server_type", e.getMessage());
    }
}
