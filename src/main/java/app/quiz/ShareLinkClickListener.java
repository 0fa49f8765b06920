/*
 * Tap handler that builds a share link for the current user. A deep link carrying myUid as the
 * userId query parameter is put into the builder from b_2.c().a(), along with bundles of package
 * identifiers for two platforms. ShareLinkCompleteListener is then attached to the task that a()
 * returns.
 */
package app.quiz;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;

import sa.a_2;
import sa.b_2;

public final class ShareLinkClickListener implements View.OnClickListener {

    public final PlayWithFriendFragment searchScreen;

    public ShareLinkClickListener(PlayWithFriendFragment searchScreen) {
        this.searchScreen = searchScreen;
    }

    @Override
	public final void onClick(View v) {

        PlayWithFriendFragment searchScreen = this.searchScreen;

        String myUid = searchScreen.myUid;

        // appendQueryParameter encodes myUid, so characters such as spaces or & stay inside the
        // userId value.
        Uri deepLink = Uri.parse("https://studio.example")
                .buildUpon()
                .appendQueryParameter("userId", myUid)
                .build();

        //build link

        a_2 dynamicLinkParamsBuilder = b_2.c().a();
        dynamicLinkParamsBuilder.c.putParcelable("link", deepLink);
        dynamicLinkParamsBuilder.b();

        //set android parameters
        Bundle paramsBuilder1 = new Bundle();
        paramsBuilder1.putString("apn","com.example.carquiz");
        // putAll merges into the same bundle c, so these keys sit beside "link"; a key repeated
        // across bundles would overwrite the earlier value.
        dynamicLinkParamsBuilder.c.putAll(paramsBuilder1);

        //set iOS parameters
        Bundle paramsBuilder = new Bundle();
        paramsBuilder.putString("ibi","com.example.Car-Quiz-iOS");
        paramsBuilder.putParcelable("ifl", Uri.parse("https://apps.apple.com/app/APP_STORE_ID"));
        dynamicLinkParamsBuilder.c.putAll(paramsBuilder);

        dynamicLinkParamsBuilder.a().addOnCompleteListener(new ShareLinkCompleteListener(searchScreen));

    }
}
