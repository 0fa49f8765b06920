/*
 * Feeds leaderboard rows to a RecyclerView. The constructor sorts the given list in place by
 * PlayerInfo's own ordering; each bound row then shows a rank, name, score and avatar, and its
 * button gets a fresh LeaderboardClickListener that reports the player back through the host
 * fragment.
 */
package com.gardanor.cmrg.carquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.quiz.PlayerInfo;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public final LeaderboardHost host;
    public final List<PlayerInfo> players;

    /**
     * The caller's list itself is sorted, not a copy; because host is typed LeaderboardFragment
     * here, the cast in LeaderboardClickListener always succeeds.
     */
    public LeaderboardAdapter(List players, LeaderboardFragment host) {
        this.players = players;
        this.host = host;
        Collections.sort(players);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_item, parent, false);
        return (RecyclerView.ViewHolder) (new PlayerViewHolder(itemView));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
        PlayerInfo player = (PlayerInfo) this.players.get(position);

        // Ranks start at 4: position 0 shows 4 and position 5 shows 9, so ranks 1 to 3 never
        // appear in this list.
        holder.rankText.setText(String.valueOf(position + 4));
        holder.usernameText.setText(player.username);
        holder.scoreText.setText(String.valueOf(player.score));

        String avatar = player.picture;
        // The text "null" counts as no avatar, like a real null, and falls to the default round
        // background with a profile icon on top.
        if (avatar != null && !avatar.equals("null")) {

            // The avatar string must name a drawable in this app's package; getIdentifier returns
            // 0 when none matches, and getDrawable then throws.
            int resourceId = holder.profilePic
                    .getResources()
                    .getIdentifier(avatar, "drawable",
                            holder.profilePic.getContext().getPackageName());
            holder.profilePic.setBackground(holder.profilePic.getResources().getDrawable(resourceId));
            // The foreground is cleared because holders are reused; a row that earlier showed the
            // default icon would otherwise keep it over the new avatar.
            holder.profilePic.setForeground(null);

        } else {

            holder.profilePic.setBackground(holder.profilePic
                    .getResources()
                    .getDrawable(R.drawable.white_round_achievement));

            holder.profilePic.setForeground(holder.profilePic
                    .getResources()
                    .getDrawable(R.drawable.menu_profil));

        }

        // Connect the button to another click listener
        LeaderboardClickListener clickListener = new LeaderboardClickListener(this, player);
        // A new listener is set on every bind, so a reused holder reports the player now at its
        // position.
        holder.playerCardButton.setOnClickListener((View.OnClickListener) clickListener);
    }

    @Override
    public final int getItemCount() {
        return players.size();
    }

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final TextView rankText;
        public final TextView usernameText;
        public final TextView scoreText;
        public final ImageView profilePic;
        public final Button playerCardButton;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.rank_player);
            usernameText = (TextView) itemView.findViewById(R.id.username_player);
            scoreText = (TextView) itemView.findViewById(R.id.score_player);
            profilePic = (ImageView) itemView.findViewById(R.id.profile_pic_player);
            playerCardButton = (Button) itemView.findViewById(R.id.open_playerCard);
        }
    }

    /**
     * Empty type through which the adapter keeps its host.
     */
    public interface LeaderboardHost {
    }
}
