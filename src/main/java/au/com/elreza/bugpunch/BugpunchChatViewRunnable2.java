package au.com.elreza.bugpunch;

/**
 * Runs one of twelve no-argument chat view actions, chosen by kind.
 */
public final class BugpunchChatViewRunnable2 implements Runnable {
    public final int kind;
    public final BugpunchChatView chatView;
    public BugpunchChatViewRunnable2(BugpunchChatView chatView, int kind) {
        this.kind = kind;
        this.chatView = chatView;
    }
    @Override public final void run() {
        // Kinds 0 to 10 are matched; any other value, not just 11, runs the default action, so a
        // new kind must be added as a case before the default or it will silently run that action.
        switch (this.kind) {
            case 0:
                BugpunchChatView.$r8$lambda$dQTncLXhrqE1wYcvjdoWyMtL6KM(this.chatView);
                break;
            case 1:
                BugpunchChatView.$r8$lambda$4L2ELMp_xcIyPbw3CDQkOmS9JA0(this.chatView);
                break;
            case 2:
                BugpunchChatView.$r8$lambda$vvZk_MUs_hsVBjO_ySsz9GI_tuQ(this.chatView);
                break;
            case 3:
                BugpunchChatView.$r8$lambda$xTj4nhcB0sZNgpBfKSORG_VCkJI(this.chatView);
                break;
            case 4:
                BugpunchChatView.$r8$lambda$yfX5SwQyfptu9336OtMuHZ3KJJw(this.chatView);
                break;
            case 5:
                BugpunchChatView.$r8$lambda$ICxaUOATf7WPerlC9ZCq8hPDmbc(this.chatView);
                break;
            case 6:
                BugpunchChatView.$r8$lambda$ez9W7XMqXHJ7iJceyBYVuCv_1U4(this.chatView);
                break;
            case 7:
                BugpunchChatView.$r8$lambda$lpEoBlZhiHD88JDu6XqiNGtIIlY(this.chatView);
                break;
            case 8:
                BugpunchChatView.$r8$lambda$9tVZEwWF3vReewR2BSHwnq8lEfA(this.chatView);
                break;
            case 9:
                BugpunchChatView.$r8$lambda$iaTGDzlice_DRx5pqZA0lpW0m4M(this.chatView);
                break;
            case 10:
                BugpunchChatView.$r8$lambda$eZUNNcesugAWtpnQaUnkCWT9wuU(this.chatView);
                break;
            default:
                BugpunchChatView.$r8$lambda$wi5LQTNLA_4TJMUz71uxkOivEc4(this.chatView);
                break;
        }
    }
}
