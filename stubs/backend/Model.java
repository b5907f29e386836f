// Part of the stand-in for the app's backend server (see BackendServer.java): its in-memory records.
package backend;

import java.util.ArrayList;
import java.util.List;

/** The backend's in-memory records (see BackendServer). Seeded things (charities, banks) stay JSON. */
final class Model {
    private Model() {}

    static final class User {
        String id, email, password = "", firstName = "", lastName = "", fullname = "", image = "";
        String phone = "", phoneCode = "", postCode = "", stateName = "", stateAbbreviation = "";
        String latitude = "", longitude = "", timezone = "", role = "user";
        String token = "", deviceId = "", deviceToken = "", deviceType = "";
        String authProvider = "", authId = "";
        String verifyCode = "", forgotCode = "";
        boolean verified, forgotChecked;
        String bankId = "";          // linked bank, "" when none
        String created, updated;
    }

    /** A checkout (or Stripe intent) waiting for the billing stand-in to mark it paid. */
    static final class Payment {
        String id, userId, kind;      // kind: "checkout" or "stripe"
        double amount;                // per charity
        boolean onetime;
        List<String> charityIds = new ArrayList<>();
        String status = "pending";    // pending, paid, cancelled, failed
        String clientSecret = "";
        long created;
    }

    /** Money that reached a charity: a one-off gift or one week's charge of a subscription. */
    static final class Donation {
        String id, userId, charityId, subscriptionId; // subscriptionId null for one-off gifts
        double amount;
        long time;
    }

    static final class Subscription {
        String id, userId, charityId;
        double amount;
        long created;
    }

    static final class Card {
        String id, userId, holderName, last4, brand, month, year, fingerprint;
    }

    static final class Notification {
        String id, userId, charityId, milestoneId, title, body, image, mediaUrl, templateUrl, charityLogo;
        String isRead = "0", created;
    }
}
