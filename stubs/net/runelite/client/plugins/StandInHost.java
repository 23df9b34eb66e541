// Stand-in for the client that loads a plugin: binds the stand-ins, starts a plugin as a client does, advances game ticks.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

@Getter
public class StandInHost
{
	private final Client client = new Client();
	private final EventBus eventBus = new EventBus();
	private final ConfigManager configManager = new ConfigManager();
	private final OverlayManager overlayManager = new OverlayManager();
	private final Injector injector;
	private Injector pluginInjector;
	private Plugin plugin;

	public StandInHost()
	{
		Static.setClient(client);
		injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
	}

	/**
	 * Loads a plugin as a client does: a child injector binds the plugin and installs it as a module, then it starts.
	 */
	public <T extends Plugin> T start(Class<T> type) throws Exception
	{
		T instance = type.getDeclaredConstructor().newInstance();
		pluginInjector = injector.createChildInjector(binder -> binder.bind(type).toInstance(instance), instance);
		// Registers before startUp, so events posted during startUp reach the plugin; the client
		// calls startUp first and registers after.
		eventBus.register(instance);
		instance.startUp();
		plugin = instance;
		return instance;
	}

	public void tick()
	{
		client.setTickCount(client.getTickCount() + 1);
		eventBus.post(new GameTick());
	}

	public void post(Object event)
	{
		eventBus.post(event);
	}

	public void stop() throws Exception
	{
		// Shuts down before unregistering, unlike the client, which unregisters first.
		plugin.shutDown();
		eventBus.unregister(plugin);
	}

	/**
	 * Draws the added overlays onto a canvas-sized image.
	 */
	public BufferedImage drawOverlays()
	{
		BufferedImage image = new BufferedImage(client.getCanvasWidth(), client.getCanvasHeight(), BufferedImage.TYPE_INT_ARGB);
		for (Overlay overlay : overlayManager.getOverlays())
		{
			Graphics2D graphics = image.createGraphics();
			overlay.render(graphics);
			graphics.dispose();
		}
		return image;
	}
}
