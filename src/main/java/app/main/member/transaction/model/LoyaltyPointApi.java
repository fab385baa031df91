package app.main.member.transaction.model;

import app.transaction.model.LoyaltyPointApiService;

/**
 * The member points page's source of point data, handed to the points repository.
 */
public class LoyaltyPointApi implements LoyaltyPointApiService {
}
