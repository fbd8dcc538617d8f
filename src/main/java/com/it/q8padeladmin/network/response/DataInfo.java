/*
 * Groups a player record with friend and tournament lists, which Gson reads from the player_data,
 * friend_data and tournment_data keys. Getters return the stored objects directly, without the
 * Utility.removeNullContent step that the string getters elsewhere use.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataInfo {

    /**
     * Defaults to a new PlayerData so a missing key still gives a non-null object; an explicit
     * JSON null overrides it.
     */
    @SerializedName("player_data")
    @Expose
    private PlayerData playerData = new PlayerData();
    @SerializedName("friend_data")
    @Expose
    private ArrayList<FriendsData> friendList = new ArrayList<>();
    /**
     * Spelled tournment_data to match the JSON key; changing the spelling here would leave the
     * list empty.
     */
    @SerializedName("tournment_data")
    @Expose
    private ArrayList<TournamentData> tournamentList = new ArrayList<>();

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public ArrayList<FriendsData> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<FriendsData> friendList) {
        this.friendList = friendList;
    }

    public ArrayList<TournamentData> getTournamentList() {
        return tournamentList;
    }

    public void setTournamentList(ArrayList<TournamentData> tournamentList) {
        this.tournamentList = tournamentList;
    }

    @Override
    public String toString() {
        return "DataInfo{" +
                "playerData=" + playerData +
                ", friendList=" + friendList +
                ", tournamentList=" + tournamentList +
                '}';
    }
}
