/*
 * Binds a list of Friend objects to RecyclerView rows, one friend_item view per entry. Each bind
 * fills the name, shows the status text only for friendKey "rs", picks a profile drawable by name
 * or a default, and picks the play button's look from hasActiveGame and gameStatus. Row clicks go
 * to FriendRowClickListener and PlayerCardOpenClickListener. Those classes cast listener and
 * playListener to PlayWithFriendFragment, so both must be that fragment.
 */
package com.gardanor.cmrg.carquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

    public class FriendsAdapter2 extends RecyclerView.Adapter<FriendsAdapter2.FriendViewHolder> {

        /**
         * The passed list itself is kept, not a copy, and its size is the item count.
         */
        public final List<Friend> friends;
        public final ChallengeListener playListener;
        /**
         * RowActionListener and ChallengeListener declare no methods; the click classes reach the
         * fragment by casting these fields.
         */
        public final RowActionListener listener;

        public FriendsAdapter2(ArrayList<Friend> friends, RowActionListener listener, ChallengeListener playListener) {
            this.friends = friends;
            this.listener = listener;
            this.playListener = playListener;
        }

        @NonNull
        @Override
        public FriendViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item, parent, false);
            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
            final Friend friend = friends.get(position);
            holder.usernameText.setText(friend.username);

            // Recycled rows keep their old visibility, so both branches set it explicitly.
            if(friend.friendKey.equals("rs")){
                holder.statusText.setVisibility(View.VISIBLE);
            }else{
                holder.statusText.setVisibility(View.INVISIBLE);
            }

            holder.playButton.setBackground(null);
            holder.playButton.setImageDrawable(null);

            // Picture is a drawable resource name; null or the literal text "null" both fall back
            // to the white round background with the profile icon as foreground.
            if (friend.picture != null && !friend.picture.equals("null")) {
                String imageName = friend.picture;
                // getIdentifier looks the name up among the app's own drawables at bind time.
                int resourceId = holder.profilePicView.getResources().getIdentifier(imageName, "drawable", holder.profilePicView.getContext().getPackageName());
                holder.profilePicView.setBackground(holder.profilePicView.getResources().getDrawable(resourceId));
                // Clearing the foreground removes the default icon a recycled row may still show.
                holder.profilePicView.setForeground(null);

            } else {
                holder.profilePicView.setBackground(holder.profilePicView.getResources().getDrawable(R.drawable.white_round_achievement));
                holder.profilePicView.setForeground(holder.profilePicView.getResources().getDrawable(com.gardanor.cmrg.carquiz.R.drawable.menu_profil));
            }

            // A new listener per bind ties the button to this position's friend, so a recycled
            // view never acts on the friend it showed before.
            holder.playButton.setOnClickListener(new FriendRowClickListener(this, friend));

            System.out.println("Friend Name "+ friend.username);
            System.out.println("Friend Game "+ friend.hasActiveGame);
            System.out.println("Friend status "+ friend.gameStatus);
            // Only an active game consults gameStatus, which must then be non-null because
            // switching on a null String throws.
            if (friend.hasActiveGame) {

                switch (friend.gameStatus) {
                    // "p" shows the invite-sent icon on the bright circle.
                    case "p":
                        holder.playButton.setBackground(t.a_2.getDrawable(holder.playButton.getContext(), R.drawable.bright_circle_button));
                        holder.playButton.setImageDrawable(t.a_2.getDrawable(holder.playButton.getContext(), R.drawable.invite_send));
                        break;
                    // "a" shows the continue-game icon on the orange outline circle.
                    case "a":
                        holder.playButton.setBackground(t.a_2.getDrawable(holder.playButton.getContext(), R.drawable.orange_outline_circle));
                        holder.playButton.setImageDrawable(t.a_2.getDrawable(holder.playButton.getContext(), R.drawable.continue_game));
                        break;
                    // Any other status gets the same challenge look as a friend with no active
                    // game.
                    default:
                        holder.playButton.setBackground(t.a_2.getDrawable(holder.playButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
                        holder.playButton.setImageDrawable(t.a_2.getDrawable(holder.playButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.challenge));
                        break;
                }
            } else {
                holder.playButton.setBackground(t.a_2.getDrawable(holder.playButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
                holder.playButton.setImageDrawable(t.a_2.getDrawable(holder.playButton.getContext(), R.drawable.challenge));
            }
            // The player-card button gets its own listener bound to the same friend.
            PlayerCardOpenClickListener playerCardOpenListener = new PlayerCardOpenClickListener(this, friend);

            holder.openPlayerCardButton.setOnClickListener(playerCardOpenListener);

        }

        @Override
        public int getItemCount() {
            return friends.size();
        }

        // Interface for clicks
        public interface RowActionListener {
        }
        /**
         * Looks up the row's five views once when the holder is created, so each bind reuses them
         * without searching the hierarchy.
         */
        public static class FriendViewHolder extends RecyclerView.ViewHolder {
            public final ImageView profilePicView;
            public final TextView usernameText;
            public final ImageButton playButton;
            public final TextView statusText;
            public final Button openPlayerCardButton;

            public FriendViewHolder(@NonNull View itemView) {
                super(itemView);
                profilePicView = itemView.findViewById(R.id.profile_pic_friend);
                usernameText = itemView.findViewById(R.id.username_friend);
                playButton = itemView.findViewById(R.id.play);
                statusText = itemView.findViewById(R.id.status_text);
                openPlayerCardButton = itemView.findViewById(R.id.open_playerCard);
            }
        }
        public interface ChallengeListener {
        }
    }
