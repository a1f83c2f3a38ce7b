package ir.nortetec.ecareapp.data.api;

/**
 * Retrofit service of the operator API (lines, packages, bills, campaigns, services ...) at the
 * config base URL. Each feature appends the methods its screens call, with the endpoint path.
 */
public interface OperatorService {
}
