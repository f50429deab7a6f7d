package com.braterio.showroomg;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startHost() {
        AppTestHost.server();
    }

    @Test
    public void startsOnTheStartupScreenThenRoutesASignedOutUserToLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShowroomgApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertEquals(R.id.nav_graph, nav.getGraph().getId());
        assertEquals(R.id.startupFragment, nav.getGraph().getStartDestination());
        AppTestHost.idleUntil(() -> nav.getCurrentDestination().getId() != R.id.startupFragment);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }
}
