package zulrah.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionUtil {

	@Inject
	private Client client;

	/**
	 * Finds the nearest world point to your global location that is on your plane for the given
	 * region point.
	 *
	 * @param rp region point
	 * @return nearest world point with the same plane to your global location.
	 */

	public WorldPoint findNearestWorldPoint(RegionPoint rp) {
		final Client c = Static.getClient();
		return WorldPoint.toLocalInstance(c, rp.toWorld()).stream()
				.filter(wp -> c.getPlane() == wp.getPlane())
				.min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal())))
				.orElse(null);
	}

	/**
	 * Checks if the currently loaded map regions contain the given region
	 *
	 * @param r region id to look for
	 * @return true if the region is loaded
	 */
	public boolean containsMapRegion(int r) {
		int[] mapregions = client.getMapRegions();
		for (int m : mapregions) {
			if (m == r) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if we're currently in the given region
	 *
	 * @param t region id to compare with
	 * @return true if our current region id equals the given one
	 */
	public boolean isInRegion(int t) {
		return getRegionId() == t;
	}

	/**
	 * Returns our current region id
	 */
	public int getRegionId() {
		WorldPoint worldPoint = client.getLocalPlayer().getWorldLocation();
		LocalPoint localPoint = client.getLocalPlayer().getLocalLocation();

		if (client.isInInstancedRegion()) {
			return WorldPoint.fromLocalInstance(client, localPoint).getRegionID();
		} else {
			return worldPoint.getRegionID();
		}
	}
}
