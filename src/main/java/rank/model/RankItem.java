package rank.model;

/**
 * One row of the ranking board. Every field is text as the board gives it, and any may be null.
 */
public class RankItem {
    private String userId;
    private String nickname;
    private String rank;
    private String score;
    private String countryUrl;

    /**
     * Stores each argument as given, with no checks. RankTest expects the adapters to show the
     * user id, cut to eight characters, when the nickname is null or "null".
     */
    public RankItem(String userId, String nickname, String rank, String score, String countryUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.rank = rank;
        this.score = score;
        this.countryUrl = countryUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getCountryUrl() {
        return countryUrl;
    }
}
