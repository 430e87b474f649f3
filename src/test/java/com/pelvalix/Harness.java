package com.pelvalix;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.renrarel.DesktopAds;
import com.renrarel.FruitSplashLine;
import org.junit.After;
import org.junit.BeforeClass;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the game in one headless application for all tests, with GL mocked, and lets a test act
 * on the render thread, wait for a state and touch the stage as a player would.
 */
public class Harness {
	public static FruitSplashLine game;
	private static volatile Throwable crash;

	/**
	 * A test class that extends this one shares the game, and each of its tests ends on the menu.
	 */
	@BeforeClass
	public static void startGame() {
		start();
	}

	@After
	public void leaveBoard() {
		rest();
	}

	public static synchronized FruitSplashLine start() {
		if (game != null)
			return game;
		// Stub only: a mock that recorded every GL call of every frame would fill the heap.
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// A texture with a handle is one that dispose() really releases.
		when(gl.glGenTexture()).thenReturn(1);
		// Shaders compile and link, with no active attributes or uniforms to list.
		doAnswer(inv -> {
			int name = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0, name == GL20.GL_ACTIVE_ATTRIBUTES || name == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(inv -> {
			int name = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0, name == GL20.GL_ACTIVE_ATTRIBUTES || name == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);

		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".fruitsplash-test-prefs/";
		deleteTree(new File(System.getProperty("user.home"), config.preferencesDirectory));
		game = new FruitSplashLine(new DesktopAds());
		new HeadlessApplication(game, config);
		until("the menu", () -> game.getScreen() instanceof ScreenMenuPage);
		return game;
	}

	public static <T> T call(Callable<T> c) {
		CompletableFuture<T> f = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable e) {
				f.completeExceptionally(e);
			}
		});
		try {
			return f.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			assertNull("the game crashed", crash);
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
	}

	public static void run(Runnable r) {
		call(() -> {
			r.run();
			return null;
		});
	}

	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			assertNull("the game crashed", crash);
			if (game != null && Gdx.app != null && call(() -> condition.getAsBoolean()))
				return;
			sleep(50);
		}
		fail("waited in vain for " + what);
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Shows a new screen built on the game's stages, as the game's own transitions do.
	 */
	public static <S extends Screen> S open(Callable<S> screen) {
		return call(() -> {
			S s = screen.call();
			game.setScreen(s);
			return s;
		});
	}

	/**
	 * The headless screen has no size, so the stage is given the window's size before each touch.
	 */
	private static Vector2 screen(float x, float y) {
		game.stage.getViewport().update(FruitSplashLine.width, FruitSplashLine.height, false);
		return game.stage.stageToScreenCoordinates(new Vector2(x, y));
	}

	/**
	 * Leaves the board for the menu, so that no board plays on while a test changes the level data.
	 */
	public static void rest() {
		if (game != null)
			open(() -> new ScreenMenuPage(game.stage, game.manager, game.bgStage));
	}

	/**
	 * A press and release at a point of the 480x800 world.
	 */
	public static void tap(float x, float y) {
		drag(x, y);
	}

	/**
	 * Presses at the first point, moves through the others in small steps and releases.
	 */
	public static void drag(float... xy) {
		run(() -> {
			Stage stage = game.stage;
			Vector2 p = screen(xy[0], xy[1]);
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			for (int k = 2; k < xy.length; k += 2)
				for (int s = 1; s <= 4; s++) {
					Vector2 q = screen(xy[k - 2] + (xy[k] - xy[k - 2]) * s / 4, xy[k - 1] + (xy[k + 1] - xy[k - 1]) * s / 4);
					stage.touchDragged((int) q.x, (int) q.y, 0);
				}
			p = screen(xy[xy.length - 2], xy[xy.length - 1]);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	private static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				deleteTree(c);
		f.delete();
	}
}
