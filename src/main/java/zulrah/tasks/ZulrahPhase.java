/*
 * Each constant fixes a form, and with it the boss NPC id and attack style, plus two tile offsets.
 * The getters turn the offsets into world tiles by adding them to a reference tile the caller
 * supplies. Jad phases keep the green form but take their opening style from the constant and set
 * the jadPhase flag.
 */
package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;

/**
 * A phase of the fight, named FORM_WHERE-THE-BOSS-SURFACES_WHERE-THE-PLAYER-STANDS.
 * The boss tile and the stand tile are offsets from the arena's reference tile (east +x, north +y).
 */
public enum ZulrahPhase
{
	INITIAL(Form.GREEN, 0, 10, 0, -2),
	GREEN_EAST_NE(Form.GREEN, 10, 7, 4, 3),
	GREEN_EAST_E(Form.GREEN, 10, 7, 4, 0),
	GREEN_EAST_CE(Form.GREEN, 10, 7, 2, -2),
	GREEN_CENTER_W(Form.GREEN, 0, 10, -4, 0),
	GREEN_CENTER_E(Form.GREEN, 0, 10, 4, 0),
	GREEN_WEST_W(Form.GREEN, -10, 7, -4, 0),
	GREEN_SOUTH_W(Form.GREEN, 0, -9, -4, 0),
	GREEN_SOUTH_E(Form.GREEN, 0, -9, 4, 0),
	MAGMA_CENTER_NW(Form.MAGMA, 0, 10, -4, 3),
	MAGMA_CENTER_NE(Form.MAGMA, 0, 10, 4, 3),
	MAGMA_CENTER_W(Form.MAGMA, 0, 10, -4, 0),
	MAGMA_CENTER_E(Form.MAGMA, 0, 10, 4, 0),
	TANZ_EAST_NE(Form.TANZANITE, 10, 7, 4, 3),
	TANZ_EAST_E(Form.TANZANITE, 10, 7, 4, 0),
	TANZ_WEST_W(Form.TANZANITE, -10, 7, -4, 0),
	TANZ_CENTER_E(Form.TANZANITE, 0, 10, 4, 0),
	TANZ_CENTER_NE(Form.TANZANITE, 0, 10, 4, 3),
	TANZ_SOUTH_C(Form.TANZANITE, 0, -9, 0, -2),
	TANZ_SOUTH_CW(Form.TANZANITE, 0, -9, -2, -2),
	/**
	 * JAD_PHASE_E opens with ranged and JAD_PHASE_W with magic, not with the green form's style.
	 */
	JAD_PHASE_E(10, 7, 4, 0, AttackStyle.RANGED),
	JAD_PHASE_W(-10, 7, -4, 0, AttackStyle.MAGIC);

	@Getter
	private final Form form;
	private final int bossDx, bossDy, standDx, standDy;
	@Getter
	private final AttackStyle attackStyle;
	@Getter
	private final boolean jadPhase;

	ZulrahPhase(Form form, int bossDx, int bossDy, int standDx, int standDy)
	{
		// A plain phase attacks with its form's style and is never a Jad phase.
		this(form, bossDx, bossDy, standDx, standDy, form.getAttackStyle(), false);
	}

	ZulrahPhase(int bossDx, int bossDy, int standDx, int standDy, AttackStyle openingStyle)
	{
		this(Form.GREEN, bossDx, bossDy, standDx, standDy, openingStyle, true);
	}

	ZulrahPhase(Form form, int bossDx, int bossDy, int standDx, int standDy, AttackStyle attackStyle, boolean jadPhase)
	{
		this.form = form;
		this.bossDx = bossDx;
		this.bossDy = bossDy;
		this.standDx = standDx;
		this.standDy = standDy;
		this.attackStyle = attackStyle;
		this.jadPhase = jadPhase;
	}

	/**
	 * Example: INITIAL from reference (x, y) puts the boss at (x, y+10) and the stand tile at (x,
	 * y-2).
	 */
	public WorldPoint getZulrahTile(WorldPoint reference)
	{
		return reference.dx(bossDx).dy(bossDy);
	}

	public WorldPoint getStandTile(WorldPoint reference)
	{
		return reference.dx(standDx).dy(standDy);
	}

	@Getter
	@RequiredArgsConstructor
	public enum Form
	{
		/**
		 * The tests and the example spawn the boss with id 2042, the green form.
		 */
		GREEN(2042, AttackStyle.RANGED),
		MAGMA(2043, AttackStyle.MELEE),
		TANZANITE(2044, AttackStyle.MAGIC);

		private final int npcId;
		private final AttackStyle attackStyle;
	}
}
