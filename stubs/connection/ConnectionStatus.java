package connection;

/**
 * Stand-in for the Play services ConnectionResult: an error code.
 */
public final class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
