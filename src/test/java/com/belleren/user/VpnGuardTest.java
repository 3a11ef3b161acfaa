/*
 * Replaces NetworkInterface.getNetworkInterfaces with a Mockito static mock that returns a chosen
 * list of fake interfaces. Each of the nine grid screens is launched under it, and the test checks
 * which activity the screen started. One test places an up tun0 between lo and eth0, another a
 * down tunl0, and a third checks VpnActivity's English text.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;

/** Every grid screen, on resume, opens VpnActivity while a tunnel interface is up. */
@RunWith(RobolectricTestRunner.class)
public class VpnGuardTest {
	
	private static final Class<?>[] GRID_SCREENS = {BeinActivity.class, Sha1Activity.class, OrbaActivity.class, SssActivity.class,
			KidsActivity.class, NewsActivity.class, TrfehActivity.class, Arb1Activity.class, Wifi1Activity.class};
	
	private static NetworkInterface networkInterface(String name, boolean up) throws Exception {
		NetworkInterface found = mock(NetworkInterface.class);
		// Only getName and isUp are stubbed; every other method on the mock returns Mockito's
		// default value.
		when(found.getName()).thenReturn(name);
		when(found.isUp()).thenReturn(up);
		return found;
	}
	
	/** The activity each grid screen starts when it resumes among these interfaces, or null. */
	private static String startedOnResume(Class<?> screen, NetworkInterface... interfaces) {
		// The static mock lasts only as long as this try block and applies only to the current
		// thread, so the whole launch, resume included, happens inside it.
		try (MockedStatic<NetworkInterface> system = mockStatic(NetworkInterface.class)) {
			// thenAnswer builds a new enumeration on every call, so a screen that lists the
			// interfaces more than once sees all of them each time.
			system.when(NetworkInterface::getNetworkInterfaces).thenAnswer(call -> Collections.enumeration(Arrays.asList(interfaces)));
			@SuppressWarnings("unchecked")
			Activity activity = Screens.launch((Class<Activity>) screen);
			Intent started = shadowOf(activity).getNextStartedActivity();
			return started == null ? null : started.getComponent().getClassName();
		}
	}
	
	@Test
	public void anUpTunnelOpensVpnActivity() throws Exception {
		for (Class<?> screen : GRID_SCREENS) {
			assertEquals(screen.getSimpleName(), VpnActivity.class.getName(),
					startedOnResume(screen, networkInterface("lo", true), networkInterface("tun0", true), networkInterface("eth0", true)));
		}
	}
	
	@Test
	public void aDownTunnelOpensNothing() throws Exception {
		for (Class<?> screen : GRID_SCREENS) {
			// tunl0 is down here, so the test expects that a down interface opens nothing even
			// when its name starts with tun.
			assertNull(screen.getSimpleName(), startedOnResume(screen, networkInterface("lo", true), networkInterface("tunl0", false), networkInterface("eth0", true)));
		}
	}
	
	@Test
	public void vpnNoticeFollowsTheLanguage() {
		Screens.setting("data11", "language", "en");
		VpnActivity notice = Screens.launch(VpnActivity.class);
		// Only the English text is checked; the Arabic and "kr" branches are not exercised here.
		assertEquals("A VPN is on. Please turn it off to watch the channels.", ((TextView) notice.findViewById(R.id.textview1)).getText().toString());
	}
}
