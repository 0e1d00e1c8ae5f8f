// Stand-in for a billing SDK that can't be had here: only the calls the game makes.
// Billing answers unpaid; a test may call setBillingResult to make purchases succeed or be cancelled.
package cn.emagsoftware.gamebilling.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GameInterface {
	public static final int FAIL = 0, SUCCESS = 1, CANCEL = 2;
	private static final String TAG = "GameInterface";

	/** Billing points doBilling was asked for, in order. */
	public static final List<String> billingRequests = Collections.synchronizedList(new ArrayList<String>());
	/** Billing points activated by a successful purchase. */
	public static final Set<String> activated = Collections.synchronizedSet(new HashSet<String>());
	/** Last arguments of viewMoreGames and initializeApp. */
	public static volatile Context lastMoreGamesContext;
	public static volatile String[] lastInitializeApp;

	private static volatile int billingResult = FAIL;

	public interface BillingCallback {
		void onBillingSuccess();

		void onBillingFail();

		void onUserOperCancel();
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface AnimationCompleteCallback {
		void onAnimationCompleted(boolean soundOn);
	}

	private GameInterface() {
	}

	/** For tests only: how the next purchases answer (FAIL, SUCCESS or CANCEL). */
	public static void setBillingResult(int result) {
		billingResult = result;
	}

	/** For tests only: back to unpaid, nothing asked or activated. */
	public static void reset() {
		billingResult = FAIL;
		billingRequests.clear();
		activated.clear();
		lastMoreGamesContext = null;
		lastInitializeApp = null;
	}

	public static void initializeApp(Activity activity, String game, String company, String phone) {
		lastInitializeApp = new String[] { game, company, phone };
		Log.i(TAG, "initializeApp " + game + ", " + company + ", " + phone);
	}

	public static void doBilling(boolean useSms, boolean repeated, String billingIndex, BillingCallback callback) {
		billingRequests.add(billingIndex);
		Log.i(TAG, "doBilling " + billingIndex + " result " + billingResult);
		if (billingResult == SUCCESS) {
			activated.add(billingIndex);
			callback.onBillingSuccess();
		} else if (billingResult == CANCEL) {
			callback.onUserOperCancel();
		} else {
			callback.onBillingFail();
		}
	}

	public static boolean getActivateFlag(String billingIndex) {
		return activated.contains(billingIndex);
	}

	/** No window to ask in: the exit is confirmed. */
	public static void exit(GameExitCallback callback) {
		Log.i(TAG, "exit confirmed");
		callback.onConfirmExit();
	}

	public static void viewMoreGames(Context context) {
		lastMoreGamesContext = context;
		Log.i(TAG, "viewMoreGames " + context);
	}
}
