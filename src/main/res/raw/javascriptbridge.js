/* WebViewJavascriptBridge for NIWebView. WebActivity loads this file with loadUrl("javascript:...")
   when a page finishes, which joins the lines into one, so every statement ends with a semicolon
   and comments use this form only.
   Page to app: callHandler(name, data, callback) queues {handlerName, data, callbackId} and loads
   wvjbscheme://__QUEUE_MESSAGE__ in a hidden iframe; the app then takes the queue with
   _fetchQueue() through NISyncInterface and hands each message to its JavascriptBridge.
   App to page: the app calls _handleMessageFromJava(json) with {responseId, responseData} to
   answer a callback, or {handlerName, data} to call a handler the page registered.
   When the bridge is ready, the document gets a WebViewJavascriptBridgeReady event. */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var sendMessageQueue = [];
    var responseCallbacks = {};
    var messageHandlers = {};
    var uniqueId = 1;
    var messagingIframe = document.createElement('iframe');
    messagingIframe.style.display = 'none';
    document.documentElement.appendChild(messagingIframe);

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: data};
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        messagingIframe.src = 'wvjbscheme://__QUEUE_MESSAGE__';
    }

    function _fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        return messageQueueString;
    }

    function _handleMessageFromJava(messageJSON) {
        var message = JSON.parse(messageJSON);
        if (message.responseId) {
            var responseCallback = responseCallbacks[message.responseId];
            if (responseCallback) {
                delete responseCallbacks[message.responseId];
                responseCallback(message.responseData);
            }
        } else if (message.handlerName && messageHandlers[message.handlerName]) {
            messageHandlers[message.handlerName](message.data);
        }
    }

    window.WebViewJavascriptBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromJava: _handleMessageFromJava
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady', false, false);
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
