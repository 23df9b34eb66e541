package gg.normetro.api;

/**
 * An inventory setup; the plugin only creates one.
 */
public class InventorySetup
{
}
