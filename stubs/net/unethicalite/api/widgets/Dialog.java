// Stand-in for the Unethicalite API's Dialog: the dialog state the host sets; answers are logged.
package net.unethicalite.api.widgets;

import java.util.Arrays;

import net.unethicalite.client.Static;

public final class Dialog
{
	private Dialog()
	{
	}

	public static boolean isOpen()
	{
		return Static.getClient().isDialogOpen();
	}

	public static String getText()
	{
		return Static.getClient().getDialogText();
	}

	public static boolean canContinue()
	{
		return Static.getClient().isCanContinue();
	}

	public static void continueSpace()
	{
		// The dialog state stays as it is, while Unethicalite's continueSpace advances the dialog.
		Static.getClient().log("dialog", "continue");
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().isViewingOptions();
	}

	public static void chooseOption(String... options)
	{
		Static.getClient().log("dialog", "choose " + Arrays.toString(options));
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().isEnterInputOpen();
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().log("dialog", "enter amount " + amount);
	}
}
