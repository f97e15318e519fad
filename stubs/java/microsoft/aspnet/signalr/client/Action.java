// Stand-in for the ASP.NET SignalR Java client: a handler called with the arguments of a received hub message.
package microsoft.aspnet.signalr.client;

public interface Action<E> {
    void run(E obj) throws Exception;
}
