package zulrah.tasks;

public class NodeHolder {

    private RouteNode node;

    public NodeHolder(RouteNode node) {
        this.node = node;
    }

    public RouteNode getNode() {
        return node;
    }
}
