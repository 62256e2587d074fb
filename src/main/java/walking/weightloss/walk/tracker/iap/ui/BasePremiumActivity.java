/*
 * Gives premium-purchase screens a PurchaseHelper that is created in onCreate with the activity as
 * its listener and disposed in onDestroy. Activity results with request code 104 go to the helper,
 * and all other results go to the superclass.
 */
package walking.weightloss.walk.tracker.iap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import unnamed.BaseActivity;
import walking.weightloss.walk.tracker.iap.debug.DebugLog;
import walking.weightloss.walk.tracker.iap.purchase.PurchaseHelper;

public abstract class BasePremiumActivity extends BaseActivity implements
		PurchaseHelper.PurchaseListener
{
	protected PurchaseHelper purchaseHelper;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		purchaseHelper = new PurchaseHelper(this);
		purchaseHelper.setPurchaseListener(this);
	}
	
	@Override
	protected void onDestroy()
	{
		// Any exception from dispose is only logged, so super.onDestroy still runs.
		try
		{
			purchaseHelper.dispose();
		} catch (Exception e)
		{
			DebugLog.log("Exception " + e.toString());
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 104)
		{
			// The null check skips forwarding when the helper was never assigned.
			if(purchaseHelper != null)
			{
				purchaseHelper.handleActivityResult(requestCode, resultCode, data);
			}
		} else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
