package pe.valbefen;

import pe.ralvolor.ItemDiffCallback;

public final class RefreshListTask implements Runnable {
  public final OrderLinkManager state;

  @Override
  public final void run() {
    OrderLinkManager orderLinkManager = this.state;
    // The callback is given allItems before it is overwritten with activeItems. The result is then
    // applied to the manager's handler.
    pe.l2.n.d diffResult = pe.l2.n
        .a(new ItemDiffCallback(orderLinkManager.allItems, orderLinkManager.activeItems));
    orderLinkManager.allItems.clear();
    orderLinkManager.allItems.addAll(orderLinkManager.activeItems);
    diffResult.a(orderLinkManager.handler);
  }

  public RefreshListTask(OrderLinkManager state) {
    this.state = state;
  }
}
