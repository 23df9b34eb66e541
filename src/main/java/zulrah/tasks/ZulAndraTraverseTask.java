package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Zul-andra")
public class ZulAndraTraverseTask extends Task {

    private static int[] constants;

    static {
        initConstants();
        initActions();
        OBJECT_ID = constants[7];
        REGION_ID = constants[8];
        DESTINATION = new WorldPoint(constants[9], constants[10], constants[0]);
    }
    private static final int OBJECT_ID;
    private static final int REGION_ID;

    private static final WorldPoint DESTINATION;
    private final TaskContext context;
    private final Client client;
    private final SquireZulrah zulrah;
    private static String[] actions;
    private final SquireZulrahConfig config;

    @Inject
    protected ZulAndraTraverseTask(SquireZulrahConfig config, SquireZulrah zulrah, TaskContext context, Client client, MageGearManager gearManager) {
        this.config = config;
        this.zulrah = zulrah;
        this.context = context;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (isSame(zulrah.getState(), TaskState.DONE) && !isNonZero(zulrah.isActive() ? 1 : 0)) {

            if (isSame(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) {
                return constants[0] != 0;
            }

            WorldPoint worldLocation = Players.getLocal().getWorldLocation();
            if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
                int[] mapRegions = client.getMapRegions();
                int length = mapRegions.length;

                for (int index = constants[0]; isLess(index, length); ++index) {
                    int region = mapRegions[index];
                    if (isEqual(region, constants[1])) {
                        return constants[0] != 0;
                    }
                }
            }

            int count = Inventory.getCount(item -> {
                String[] ss = new String[constants[2]];
                ss[constants[0]] = actions[constants[2]];
                return item.hasAction(ss);
            });

            int useCure;
            if (isZero(Inventory.contains(item -> item.getName().startsWith(config.cure().getItemPrefix())) ? 1 : 0)
                    && !isSame(config.cure(), TeleportFilter.IGNORE)) {
                useCure = constants[0];
            } else {
                useCure = constants[2];
            }

            if (isAtLeast(count, config.multiple()) && !isZero(useCure)) {
                if (isNonZero(config.bankLocation().getRegionIds().contains(worldLocation.getRegionID()) ? 1 : 0)) {
                    return constants[0] != 0;
                } else if (isAtMost(DESTINATION.distanceTo(worldLocation), constants[3]) && isAtLeast(worldLocation.getX(), DESTINATION.getX())) {
                    return constants[0] != 0;
                } else {

                    int[] ids = new int[constants[2]];
                    ids[constants[0]] = constants[4];
                    TileObject obstacle = TileObjects.getNearest(ids);

                    if (isNull(obstacle)) {
                        if (isNotEqual(worldLocation.getRegionID(), constants[5])) {
                            return this.walkToDestination();
                        }
                        return constants[0] != 0;
                    } else {
                        obstacle.interact(actions[constants[0]]);
                        sleep(constants[6]);
                        return constants[2] != 0;
                    }

                }
            } else {
                return constants[0] != 0;
            }
        }
        return constants[0] != 0;
    }


    private boolean walkToDestination() {
        if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(DESTINATION);

            return constants[2] != 0;
        }
        return constants[2] != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isSame(Object caller, Object callee) {
        return caller == callee;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object e) {
        return e == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static void initConstants() {
        constants = new int[12];

        constants[0] = (0x51 ^ 0x6A) & ~(0x53 ^ 0x68);
        constants[1] = (~0x4843 & 0x6B73);
        constants[2] = " ".length();
        constants[3] = (0x49 ^ 0x59);
        constants[4] = (~0x1122 & 0x7937);
        constants[5] = (~0x4C85 & 0x7CBD);
        constants[6] = (0x55 ^ 0x37) ^ (0x49 ^ 0x2F);
        constants[7] = -(~0x2B20 & 0x6FE1) & (~0x0110 & 0x67FF);
        constants[8] = ~0x0020 & 0x2774;
        constants[9] = -(~0x0850 & 0x7F52) & (~0x0042 & 0x7FDB);
        constants[10] = ~0x240C & 0x2FFC;
        constants[11] = "  ".length();
    }

    private static String decode(String encodedMessage, String keyString) {

        encodedMessage = new String(Base64.getDecoder().decode(encodedMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = keyString.toCharArray();
        int keyIndex = constants[0];
        for (char c : encodedMessage.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    private static void initActions() {
        actions = new String[constants[11]];

        actions[constants[0]] = decode("",
                "");
        actions[constants[2]] = decrypt("",
                "");
    }

    private static String decrypt(String encryptedText, String keyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipherOne = Cipher.getInstance("");

            cipherOne.init(constants[11], secretKeySpec);
            return new String(cipherOne.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
