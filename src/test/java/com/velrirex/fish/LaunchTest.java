package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class LaunchTest {
	@Test
	public void splashLeadsToTheMainMenu() throws Exception {
		GameHost host = GameHost.start(true);
		assertTrue(LogActivity.soundEnabled);
		host.waitMs(1500);
		assertEquals(1, host.gameView.state);
		host.shot(new File("target/menu.png"));
	}
}
