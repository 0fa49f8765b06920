/*
 * Binds a list of Friend requests to request_item rows in a RecyclerView. Each bind sets the
 * username and profile picture, then attaches new Accept, Decline and OpenPlayerCard listeners
 * that hold this adapter and that row's Friend. The three interface-typed fields declare no
 * methods; the listeners cast them to ManageFriendsFragment to reach its state, so the objects
 * passed in must be that fragment.
 */
package com.gardanor.cmrg.carquiz;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.RequestViewHolder> {

    /**
     * Kept by reference rather than copied, so the caller's later changes to the list show through
     * getItemCount and onBindViewHolder.
     */
    public final List<Friend> requests;
    public final FriendRequestAdapterHost host;
    public final FriendRequest selectedRequest;
    public final FriendRequestHost listener;

    public FriendRequestAdapter(ArrayList<Friend> requests, FriendRequestAdapterHost host, FriendRequest callback, FriendRequestHost listener) {
        this.requests = requests;
        this.host = host;
        this.selectedRequest = callback;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RequestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.request_item, viewGroup, false);

        return new RequestViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        Friend request = requests.get(position);
        String username = request.username;
        holder.username.setText(username);

        Drawable dr = null;
        String picture = request.picture;
        // A null picture and the literal text "null" both fall back to the default look: a white
        // round background with the menu_profil icon in front.
        boolean nullPicture = true;
        if (picture != null) {
            if (!picture.equals("null")) {
                // The picture string is looked up as a drawable name in the app package. An
                // unknown name yields 0, which getDrawable rejects, so picture must name an
                // existing drawable.
                int r_id = holder.profilePic.getResources().
                        getIdentifier(picture, "drawable", holder.profilePic.getContext().getPackageName());
                holder.profilePic.setBackground(holder.profilePic.getResources().getDrawable(r_id));
                nullPicture = false;
            }
        }
        if (nullPicture) {
            holder.profilePic.setBackground(holder.profilePic.getResources().getDrawable(R.drawable.white_round_achievement));
            dr = holder.profilePic.getResources().getDrawable(R.drawable.menu_profil);
        }
        // dr stays null for a real picture, so this also clears any foreground icon left on a
        // recycled holder by an earlier bind.
        holder.profilePic.setForeground(dr);

        // Listeners are rebuilt on every bind so that each one holds the Friend currently at this
        // position.
        AcceptRequestListener listenerA = new AcceptRequestListener(this, request);
        holder.acceptButton.setOnClickListener(listenerA);

        DeclineRequestListener listenerR = new DeclineRequestListener(this, request);
        holder.declineButton.setOnClickListener(listenerR);

        OpenPlayerCardListener listenerO = new OpenPlayerCardListener(this, request);
        holder.openPlayerButton.setOnClickListener(listenerO);
    }

    @Override
    public final int getItemCount() {
        return requests.size();
    }

    public static final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final ImageView profilePic;
        public final TextView username;
        public final ImageButton acceptButton;
        public final ImageButton declineButton;
        public final Button openPlayerButton;

        public RequestViewHolder(View view) {
            super(view);
            profilePic = view.findViewById(R.id.profile_pic_friend);
            username = view.findViewById(R.id.username_friend);
            acceptButton = view.findViewById(R.id.accept);
            declineButton = view.findViewById(R.id.decline);
            openPlayerButton = view.findViewById(R.id.open_playerCard);
        }
    }

    /**
     * These interfaces declare nothing and only type the constructor arguments.
     */
    public interface FriendRequestHost {
    }

    public interface FriendRequest {
    }

    public interface FriendRequestAdapterHost {
    }
}
