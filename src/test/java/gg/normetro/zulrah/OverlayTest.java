package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;
import zulrah.tasks.ZulrahPhase;

class OverlayTest
{
	private static int rgb(BufferedImage image, int x, int y)
	{
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	void theBossTileAndTheStandTileAreDrawnUnlessPaintIsDisabled() throws Exception
	{
		Scene scene = new Scene().inZulrah(ZulrahPhase.INITIAL.getStandTile(Scene.REFERENCE)).start().spawnBoss();
		int x = scene.client.getCanvasWidth() / 2;
		int y = scene.client.getCanvasHeight() / 2;
		// the player stands on the stand tile, at the canvas's centre; the reference tile is two tiles north
		BufferedImage image = scene.host.drawOverlays();
		assertEquals(0x00FF00, rgb(image, x, y));
		assertEquals(0x0000FF, rgb(image, x, y - 32));

		scene.plugin.setPaintDisabled(true);
		image = scene.host.drawOverlays();
		assertEquals(0, image.getRGB(x, y));
		assertEquals(0, image.getRGB(x, y - 32));
	}

	@Test
	void theInfoBoxIsDrawnTopLeftAsWideAsItsWidestLine() throws Exception
	{
		Scene scene = new Scene().inZulrah(ZulrahPhase.INITIAL.getStandTile(Scene.REFERENCE)).start().spawnBoss();
		BufferedImage image = scene.next(ZulrahPhase.MAGMA_CENTER_NE).host.drawOverlays();
		assertTrue(image.getRGB(1, 1) >>> 24 > 0);
		int textRight = -1;
		for (int x = 0; x < image.getWidth(); x++)
		{
			for (int y = 0; y < 60; y++)
			{
				textRight = rgb(image, x, y) == 0xFFFFFF ? x : textRight;
			}
		}
		assertTrue(textRight > 0);
		// the box's background reaches past the right edge of "Phase: MAGMA_CENTER_NE"
		assertTrue(image.getRGB(textRight + 1, 1) >>> 24 > 0);
		assertEquals(0, image.getRGB(200, 200));
	}
}
