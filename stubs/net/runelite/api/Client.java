// Stand-in for the RuneLite client: the game is plain state that the host sets; every action the plugin takes is logged.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.widgets.Widget;

@Getter
@Setter
public class Client
{
	private int tickCount;
	private GameState gameState = GameState.LOGGED_IN;
	private boolean inInstancedRegion;
	private int[] mapRegions = new int[0];
	private int plane;
	private int canvasWidth = 765;
	private int canvasHeight = 503;
	private Player localPlayer = new Player("Player");
	private final List<NPC> npcs = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final List<TileItem> tileItems = new ArrayList<>();
	private final List<Item> inventory = new ArrayList<>();
	private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	private final List<Item> bank = new ArrayList<>();
	private boolean bankOpen;
	private final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Integer> varps = new HashMap<>();
	private final Map<Integer, Widget> widgets = new HashMap<>();
	private boolean dialogOpen;
	private String dialogText = "";
	private boolean canContinue;
	private boolean viewingOptions;
	private boolean enterInputOpen;
	private int runEnergy = 100;
	private boolean runEnabled;
	private int specEnergy = 100;
	private boolean specEnabled;
	private final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	private World world;
	private final List<World> worlds = new ArrayList<>();
	private boolean hopperOpen;
	private final List<String> actionLog = new ArrayList<>();

	public Client()
	{
		for (Prayer prayer : Prayer.values())
		{
			int id = prayer.getWidgetInfo().getPackedId();
			widgets.put(id, new Widget(id));
		}
	}

	public Widget getWidget(int packedId)
	{
		return widgets.get(packedId);
	}

	/**
	 * Levels the host did not set read 99.
	 */
	public int getRealSkillLevel(Skill skill)
	{
		return realLevels.getOrDefault(skill, 99);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public int getVarpValue(int varp)
	{
		return varps.getOrDefault(varp, 0);
	}

	/**
	 * Appends an action the plugin took to the action log.
	 */
	public void log(Object target, String action)
	{
		actionLog.add("tick " + tickCount + ": " + target + ": " + action);
	}
}
