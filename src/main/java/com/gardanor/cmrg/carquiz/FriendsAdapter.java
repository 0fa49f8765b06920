/*
 * Shows a list of Friend objects in a RecyclerView, one friend_item row each with profile picture,
 * username and an action button. onCreateViewHolder inflates the row, and FriendViewHolder looks
 * up its three views once. onBindViewHolder fills them for the friend at the given position. The
 * adapter keeps the list reference it was given, so getItemCount follows later changes to that
 * list.
 */
package com.gardanor.cmrg.carquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Friend> friends;
    public final OnFriendActionListener listener;

    public interface OnFriendActionListener {
    }

    public FriendsAdapter(ArrayList<Friend> friendsList, OnFriendActionListener listener) {
        this.friends = friendsList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.friends.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Friend friend = this.friends.get(position);
        FriendViewHolder fHolder = (FriendViewHolder) holder;
        String username = friend.username;
        fHolder.username.setText(username);
        // Clears the button first because rows are reused; both properties are set again at the
        // end.
        fHolder.playButton.setBackground(null);
        fHolder.playButton.setImageDrawable(null);
        ImageView profileImage = fHolder.profilePic;
        String picture = friend.picture;
        
        // Check if we need to load the image from drawable
        if (picture != null && !picture.equals("null")) {
            int user_picture = profileImage.getResources().getIdentifier(picture, "drawable", profileImage.getContext().getPackageName());
            profileImage.setBackground(profileImage.getResources().getDrawable(user_picture));
            profileImage.setForeground(null);
        } else {
            // Fallback is a round background with a profile icon on top; the other branch clears
            // the foreground so a reused row does not keep this icon.
            profileImage.setBackground(profileImage.getResources().getDrawable(R.drawable.white_round_achievement));
            profileImage.setForeground(profileImage.getResources().getDrawable(R.drawable.menu_profil));
        }
        ImageButton button = fHolder.playButton;
        // A new click listener is created on every bind, holding this adapter and this row's
        // friend.
        button.setOnClickListener(new AcceptFriendClickListener(this, friend));
        button.setBackground(t.a_2.getDrawable(button.getContext(), R.drawable.orange_circle_button_filled));
        button.setImageDrawable(t.a_2.getDrawable(button.getContext(), R.drawable.block));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item, parent, false);
        return new FriendViewHolder(inflate);
    }

    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public final ImageView profilePic;
        public final TextView username;
        public final ImageButton playButton;

        public FriendViewHolder(View view) {
            super(view);
            this.profilePic = view.findViewById(R.id.profile_pic_friend);
            this.username = view.findViewById(R.id.username_friend);
            this.playButton = view.findViewById(R.id.play);
        }
    }
}
