/*
 * Draws a top-left box of four text lines: the plugin's state, the current phase, the kill count
 * from the shared TaskContext and the plugin's banking-message count shown as deaths. Every value
 * is read again on each render, so the box follows changes without any state of its own.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Arrays;

import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import zulrah.tasks.RouteNode;
import zulrah.tasks.TaskContext;

/**
 * Shows the figures the plugin keeps: its state, the current phase, the kill count and the deaths seen.
 */
public class ZulrahInfoBox extends Overlay
{
	private final SquireZulrah plugin;
	private final TaskContext context;

	@Inject
	public ZulrahInfoBox(SquireZulrah plugin, TaskContext context)
	{
		this.plugin = plugin;
		this.context = context;
		setPosition(OverlayPosition.TOP_LEFT);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// The phase is null after a kill, and then a dash is printed.
		RouteNode phase = context.getCurrentPhase();
		String[] lines = {
			"State: " + plugin.getState(),
			"Phase: " + (phase == null ? "-" : phase.getPhase()),
			"Kills: " + context.getKillCount(),
			"Deaths: " + plugin.getBankingMessages()
		};
		int lineHeight = graphics.getFontMetrics().getHeight();
		// The width fits the widest of the four lines plus 8 pixels of padding, 4 on each side.
		int width = Arrays.stream(lines).mapToInt(graphics.getFontMetrics()::stringWidth).max().orElse(0) + 8;
		Dimension size = new Dimension(width, lineHeight * lines.length + 8);
		graphics.setColor(new Color(0, 0, 0, 150));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		for (int i = 0; i < lines.length; i++)
		{
			// Each baseline sits 4 pixels plus the font ascent below the top, one line height
			// apart; the returned size is the area the box takes.
			graphics.drawString(lines[i], 4, 4 + graphics.getFontMetrics().getAscent() + lineHeight * i);
		}
		return size;
	}
}
