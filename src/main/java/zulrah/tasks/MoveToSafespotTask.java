package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Moving to safespot", priority = 15)
public class MoveToSafespotTask extends BaseTask
{
	@Inject
	protected MoveToSafespotTask(TaskContext context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		final Player player = Players.getLocal();
		if (player == null)
			return false;

		WorldPoint safespot = this.getPhaseTile();
		if (safespot == null)
			return false;

		if (this.context.getCurrentPhase().getPhase() == ZulrahPhase.JAD_PHASE_W && this.context.getProjectileCount() >= 10)
		{
			// In the jad phase with enough projectiles, go to the first node's position instead
			RouteNode start = this.context.getCurrentPhase().getChildren().get(0);
			safespot = start.getPhase().getStandTile(this.context.getBossTile());
		}

		if (player.getWorldLocation().equals(safespot))
			return false; // We are already at the safespot

		if (this.isObstructed(safespot))
			return false;

		int distance = safespot.distanceTo2D(player.getWorldLocation());
		if (distance <= 4 && this.context.isInMagmaPhase())
			return false;

		ScenePoint sceneSafespot = ScenePoint.fromWorld(safespot);
		Movement.setDestination(sceneSafespot.getX(), sceneSafespot.getY());
		this.sleep(2);

		return distance > 2;
	}

	private boolean isObstructed(WorldPoint safespot)
	{
		for (TileObject tileObject : TileObjects.getAll())
		{
			if (tileObject.getId() == 11700 && ((GameObject) tileObject).getWorldArea().contains2D(safespot))
				return true;
		}

		return false;
	}
}
